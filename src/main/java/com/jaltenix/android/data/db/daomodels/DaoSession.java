/*
 * Opens one greenDAO session over a database. For each of four DAOs it copies the config that
 * DaoMaster registered, gives the copy this session's identity scope, builds the DAO on it and
 * registers the DAO under its entity class. Callers then reach each DAO through its getter.
 */
package com.jaltenix.android.data.db.daomodels;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookmarkConfig;
    private final DaoConfig cityModelConfig;
    private final DaoConfig interestModelConfig;
    private final DaoConfig widgetModelConfig;

    private final BookmarkDao bookmarkDao;
    private final CityModelDao cityModelDao;
    private final InterestModelDao interestModelDao;
    private final WidgetModelDao widgetModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope so the scope lands on this session's copy, not on the
        // map entry that other sessions clone from; a class missing from the map makes get return
        // null, and this line then throws.
        bookmarkConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkConfig.initIdentityScope(type);

        cityModelConfig = daoConfigMap.get(CityModelDao.class).clone();
        cityModelConfig.initIdentityScope(type);

        interestModelConfig = daoConfigMap.get(InterestModelDao.class).clone();
        interestModelConfig.initIdentityScope(type);

        widgetModelConfig = daoConfigMap.get(WidgetModelDao.class).clone();
        widgetModelConfig.initIdentityScope(type);

        bookmarkDao = new BookmarkDao(bookmarkConfig, this);
        cityModelDao = new CityModelDao(cityModelConfig, this);
        interestModelDao = new InterestModelDao(interestModelConfig, this);
        widgetModelDao = new WidgetModelDao(widgetModelConfig, this);

        // Registering by entity class lets AbstractDaoSession's generic methods, such as
        // insert(Object), find the DAO for an object from its class.
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(CityModel.class, cityModelDao);
        registerDao(InterestModel.class, interestModelDao);
        registerDao(WidgetModel.class, widgetModelDao);
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public CityModelDao getCityModelDao() {
        return cityModelDao;
    }

    public InterestModelDao getInterestModelDao() {
        return interestModelDao;
    }

    public WidgetModelDao getWidgetModelDao() {
        return widgetModelDao;
    }

}
