/*
 * Rebuilds the app's search index entries from the locally stored cities and interests. Each entry
 * with a non-empty name becomes one digital document whose title and link both come from that
 * name, with its icon as the image. All documents go out in a single update, and no update is made
 * when none were built.
 */
package com.jaltenix.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class AppIndexingService extends IntentService {

    public AppIndexingService() {
        super("AppIndexingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Both lists are read in full with no filter, so every stored city and interest is indexed
        // on each run.
        List<CityModel> cities = DatabaseManager.getInstance().getCityModelDao().queryBuilder()
                .build().list();

        List<InterestModel> interests = DatabaseManager.getInstance().getInterestModelDao().queryBuilder()
                .build().list();

        ArrayList<Indexable> indexables = new ArrayList<>();
        Indexable indexable;

        if (!AppUtils.isEmptyObject(cities)) {

            for (CityModel city : cities) {

                // Null rows and empty names are skipped. The name goes into the title as it is and
                // into the URL encoded.
                if (city == null) {
                    continue;
                }

                String name = city.getName();

                if (AppUtils.isEmptyObject(name)) {
                    continue;
                }

                indexable = Indexables.digitalDocumentBuilder()
                        .setName("Cityscope " + name)
                        .setImage(MediaType.getImageUrl(city.getIcon()))
                        .setUrl("https://www.cityscope.example/" + Uri.encode(name))
                        .build();

                indexables.add(indexable);
            }

        }

        if (!AppUtils.isEmptyObject(interests)) {
            // Interests follow the same rules as cities, with the label in place of the name. A
            // city and an interest with the same name therefore produce documents with the same
            // title and link.
            for (InterestModel interest : interests) {

                if (interest == null) {
                    continue;
                }

                String name = interest.getLabel();

                if (AppUtils.isEmptyObject(name)) {
                    continue;
                }

                indexable = Indexables.digitalDocumentBuilder()
                        .setName("Cityscope " + name)
                        .setImage(MediaType.getImageUrl(interest.getIcon()))
                        .setUrl("https://www.cityscope.example/" + Uri.encode(name))
                        .build();

                indexables.add(indexable);
            }
        }

        DebugLog.assertNotNull(Integer.valueOf(indexables.size()));

        if (indexables.size() > 0) {
            // The array is sized to the list, so toArray fills it in place instead of allocating
            // another.
            Indexable[] arr = indexables.toArray(new Indexable[indexables.size()]);
            FirebaseAppIndex.getInstance().update(arr);
        }

    }
}
