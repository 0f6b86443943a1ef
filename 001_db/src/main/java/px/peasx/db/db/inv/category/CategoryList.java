/*
 * Builds a category query with one of the load methods and then runs it with getList, which maps
 * the rows into InvCategory models. Each load method replaces the shared loader, so getList runs
 * whichever query was chosen last.
 */
package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvCategory;

public class CategoryList implements Q_Category {

    public CategoryList loadGroup() {
        loader = new DbLoader().setQuery(SELECT_ALL_GROUPS);
        return this;
    }

    public CategoryList loadCategory() {
        loader = new DbLoader().setQuery(SELECT_ALL_CATEGORIES);
        return this;
    }
    
    /**
     * Binds groupId to the single placeholder of SELECT_CATEGORIES, so only rows whose GROUP_ID
     * equals it come back, sorted by name.
     */
    public CategoryList loadCategory(long groupId) {
         loader = new DbLoader().setQuery(SELECT_CATEGORIES)
                 .bindParam(1, groupId);
         return this;
    }

    public ArrayList<InvCategory> getList() {

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<InvCategory> result
                        = new Result(InvCategory.class)
                                .setResult(rs)
                                .build();
                catList = result.getList();
            }
        });

        return catList;
    }

    ArrayList<InvCategory> catList;
    DbLoader loader;
}
