/*
 * Each query method picks one category query, binds any argument and stores it in the shared
 * loader. get then maps the result to one InvCategory, and getList maps it to a list. A query
 * method has to run before get or getList, and the last one chosen is the one that runs. Group
 * queries match GROUP_ID = 1, and category queries match GROUP_ID above 1.
 */
package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvCategory;

public class CategoryLoader implements Q_Category {

    public CategoryLoader getById(long id) {
        loader = new DbLoader()
                .setQuery(LOAD_BY_ID)
                .bindParam(1, id);
        return this;
    }

    public CategoryLoader getByName(String name) {
        loader = new DbLoader()
                .setQuery(LOAD_BY_NAME)
                .bindParam(name);
        return this;
    }
  
    public CategoryLoader getGroups() {
       loader = new DbLoader().setQuery(SELECT_ALL_GROUPS);
       return this;
    }
    
    public CategoryLoader searchGroup(String keyword) {
      loader = new DbLoader().setQuery(SEARCH_GROUPS)
              .bindParam(1, "%" + keyword + "%");
      return this;
    }

    public CategoryLoader getCategories() {
       loader = new DbLoader().setQuery(SELECT_ALL_CATEGORIES);
       return this;
    }
    
    public CategoryLoader searchCategory(String keyword) {
      loader = new DbLoader().setQuery(SEARCH_CATEGORY)
              .bindParam(1, "%" + keyword + "%");
      return this;
    }
    
    
    /**
     * Runs the chosen query and keeps only the single model the Result builds, in the category
     * field.
     */
    public InvCategory get() {
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<InvCategory> result
                        = new Result(InvCategory.class)
                                .setResult(rs)
                                .build();
                category = result.getModel();
            }
        });
        return category;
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

    DbLoader loader;
    InvCategory category;
    ArrayList<InvCategory> catList;
}
