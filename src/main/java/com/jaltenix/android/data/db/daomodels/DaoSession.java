package com.jaltenix.android.data.db.daomodels;

import java.util.Map;

/**
 * Holds one DAO per table. Each DAO is built from the master's config for its class, adjusted by
 * the session type.
 */
public class DaoSession extends org.a.a.c_2 {

    private final org.a.a.c.a_2 bookmarkConfig;
    private final org.a.a.c.a_2 cityModelConfig;
    private final org.a.a.c.a_2 interestModelConfig;
    private final org.a.a.c.a_2 widgetModelConfig;

    private final BookmarkDao bookmarkDao;
    private final CityModelDao cityModelDao;
    private final InterestModelDao interestModelDao;
    private final WidgetModelDao widgetModelDao;

    public DaoSession(org.a.a.a.a_2 db, org.a.a.b.d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, org.a.a.c.a_2>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class DaoMaster did not register, and this line then throws
        // NullPointerException.
        bookmarkConfig = daoConfigMap.get(BookmarkDao.class).a();
        bookmarkConfig.a(type);

        cityModelConfig = daoConfigMap.get(CityModelDao.class).a();
        cityModelConfig.a(type);

        interestModelConfig = daoConfigMap.get(InterestModelDao.class).a();
        interestModelConfig.a(type);

        widgetModelConfig = daoConfigMap.get(WidgetModelDao.class).a();
        widgetModelConfig.a(type);

        // The configs must be prepared above before any DAO is built from them.
        bookmarkDao = new BookmarkDao(bookmarkConfig, this);
        cityModelDao = new CityModelDao(cityModelConfig, this);
        interestModelDao = new InterestModelDao(interestModelConfig, this);
        widgetModelDao = new WidgetModelDao(widgetModelConfig, this);

        // Pairs each entity class with the DAO created above.
        a(Bookmark.class, bookmarkDao);
        a(CityModel.class, cityModelDao);
        a(InterestModel.class, interestModelDao);
        a(WidgetModel.class, widgetModelDao);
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
