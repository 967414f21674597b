package com.jaltenix.android.utils;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.db.daomodels.CityModelDao;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The app's constants: core/getConstants on the server, its cities stored in the local database. */
public class ConstantsManagerTest extends AppTest {

    @Test
    public void refreshConstantsStoresTheServersCities() throws Exception {
        // a fresh install: no constants saved (the shared class loader carries the last test's over)
        AppPreferences.getInstance().setLastUpdatedTime(0);
        Field time = ConstantsManager.class.getDeclaredField("masterUpdateTime");
        time.setAccessible(true);
        time.setLong(null, 0);
        CityModelDao cities = DatabaseManager.getInstance().getCityModelDao();
        cities.deleteAll();

        ConstantsManager.refreshConstants(WhatsHotApplication.appContext);
        // the bundled constants (assets, update time 1) come first; the server's are newer
        await(() -> AppPreferences.getInstance().getLastUpdatedTime() > 1 && cities.count() == 5);

        List<String> stored = new ArrayList<>();
        for (CityModel city : cities.queryBuilder().orderAsc(CityModelDao.Properties.name).list()) {
            stored.add(city.getId() + ":" + city.getName() + "@" + city.getLatitude() + "," + city.getLongitude());
        }
        assertEquals("[bengaluru:Bengaluru@12.97,77.59, delhi:Delhi NCR@28.61,77.21, kolkata:Kolkata@22.57,88.36,"
                + " mumbai:Mumbai@19.08,72.88, pune:Pune@18.52,73.86]", stored.toString());
        assertEquals(5, ConstantsManager.getCityList().size());
    }
}
