/*
 * Declares a package-private nested callback interface that receives a list of Preference objects
 * through onPrefChange.
 */
package px.peasx.db.models.xtra;

import java.util.ArrayList;

import px.peasx.db.db.xtra.prefs.Preference;

public class AppObserver {

    interface PrefObserve {

        void onPrefChange(ArrayList<Preference> prefsToObserved);
    }

}
