/*
 * Keeps app constants (cities, interests, an update time and a quote) in static fields, filled
 * from the local database and AppPreferences and refreshed from a bundled asset and the server.
 * refreshConstants checks the local copy on an IO thread. When any piece is missing it loads the
 * asset JSON first, and afterwards it asks the server when online. The server result overwrites
 * stored data only when its master update time is newer. saveConstants writes a full result to
 * both stores, and the selected city is read lazily from preferences and cached until cleared.
 */
package com.jaltenix.android.utils;

import android.content.Context;

import com.jaltenix.android.data.db.DatabaseManager;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.db.daomodels.VotingCitiesModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetConstantsResult;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.error.ApiException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public class ConstantsManager {

    /**
     * Memory cache of the chosen city; null means not yet read from preferences, so the getters
     * below load it on first use and clearSelectedCity forces a reload.
     */
    private static CityModel selectedCity;
    private static List<VotingCitiesModel> votingCities;
    private static List<CityModel> cityList;
    private static List<InterestModel> interestList;
    /**
     * Update time of the last saved constants; checkCachedData treats zero as no local data, and
     * server results are saved only when theirs is larger.
     */
    private static long masterUpdateTime;
    private static String twitterHandle;
    private static String randomQuote;

    /**
     * Falls back to an empty string when neither memory nor preferences holds a city, so callers
     * get "" instead of null.
     */
    public static String getSelectedCityId() {
        if (selectedCity == null) {
            selectedCity = AppPreferences.getInstance().getSelectedCity();
        }

        return selectedCity == null ? "" : selectedCity.getId();
    }


    /**
     * Updates memory and preferences together, so later getters return this city without
     * re-reading preferences.
     */
    public static void setSelectedCity(CityModel city) {
        ConstantsManager.selectedCity = city;
        AppPreferences.getInstance().setSelectedCity(ConstantsManager.selectedCity);
    }

    public static String getSelectedCityName() {
        if (selectedCity == null) {
            selectedCity = AppPreferences.getInstance().getSelectedCity();
        }

        return selectedCity == null ? "" : selectedCity.getName();
    }

    /**
     * Unlike the public getters, this returns null when no city is stored.
     */
    private static CityModel getSelectedCity() {
        if (selectedCity == null) {
            selectedCity = AppPreferences.getInstance().getSelectedCity();
        }
        return selectedCity;
    }

    /**
     * Runs in two stages: a callable on an IO thread checks the local copy, and its Boolean
     * arrives on the main thread. True means some piece is missing, so the asset load starts and
     * itself triggers the server fetch when done; false goes straight to the server fetch through
     * onComplete.
     */
    public static void refreshConstants(final Context context) {
        DebugLog.markCheckpoint();
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return checkCachedData();
            }

            // Fills cityList, interestList and masterUpdateTime as it goes and stops at the first
            // missing piece; for example, an empty interest table returns true with cityList
            // already set and randomQuote left unread.
            private Boolean checkCachedData() {
                // check whether we've some data in persistent storage
                cityList = DatabaseManager.getInstance()
                        .getCityModelDao().queryBuilder().build().list();
                DebugLog.assertNotNull(cityList);
                if (AppUtils.isEmptyObject(cityList)) {
                    return true;
                }
                interestList = DatabaseManager.getInstance()
                        .getInterestModelDao().queryBuilder().build().list();
                if (AppUtils.isEmptyObject(interestList)) {
                    return true;
                }
                masterUpdateTime = AppPreferences.getInstance().getLastUpdatedTime();
                if (masterUpdateTime == 0) {
                    return true;
                }
                randomQuote = AppPreferences.getInstance().getRandomQuote();
                return false;
            }
        }).compose(SchedulerTransformers.<Boolean>ioToMainObservable()).subscribe(new Observer<Boolean>() {
            // Set once the asset load starts, so the stream's own onComplete, which follows
            // onNext, does not start a second server fetch; the asset loader starts its own.
            private boolean assetsLoading;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean needsFetch) {
                DebugLog.assertNotNull(needsFetch);
                if (needsFetch) {
                    assetsLoading = true;
                    loadConstantsFromAssets(context);
                } else {
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.markCheckpoint();
                // The server fetch starts from onComplete or onError, or after the asset load
                // started in onNext has finished.
                fetchConstantsFromServer(context);
            }

            @Override
            public void onComplete() {
                DebugLog.markCheckpoint();
                if (!assetsLoading) {
                    fetchConstantsFromServer(context);
                }
            }
        });
    }


    /**
     * Writes a full constants result. Lists go to the database with insert-or-replace, so rows
     * with the same key are overwritten rather than duplicated, and an empty list skips the write
     * but still replaces the in-memory list. The update time and legal texts are always stored,
     * the quote only when non-empty, so an empty quote keeps the previous one. Both callers run it
     * on an IO thread.
     */
    private static void saveConstants(GetConstantsResult result) {
        DebugLog.assertNotNull(result);
        cityList = result.getCityList();
        DebugLog.assertNotNull(cityList);
        if (!AppUtils.isEmptyObject(cityList)) {
            //saving constants to database
            CityModel[] cityModels = cityList.toArray(new CityModel[cityList.size()]);
            DatabaseManager.getInstance().getCityModelDao().insertOrReplaceInTx(cityModels);
        }

        interestList = result.getInterestList();
        if (!AppUtils.isEmptyObject(interestList)) {
            InterestModel[] interestModels = interestList.toArray(new InterestModel[interestList.size()]);
            DatabaseManager.getInstance().getInterestModelDao().insertOrReplaceInTx(interestModels);
        }

        masterUpdateTime = result.getMasterUpdateTime();
        AppPreferences.getInstance().setLastUpdatedTime(masterUpdateTime);
        String quote = result.getRandomQuote().getText();
        if (!AppUtils.isEmptyObject(quote)) {
            randomQuote = quote;
            AppPreferences.getInstance().setRandomQuote(randomQuote);
        }
        AppPreferences.getInstance()
                .setLegalInfo(result.getAbout(), result.getPrivacy(), result.getTerms());
    }

    /**
     * Needs a stored selected city, since its name is read directly. Names are checked in a fixed
     * order with case-insensitive substring matches, so the first hit wins: "New Delhi" gives the
     * Delhi handle, and any city outside the five falls to "CityBuzz" without the @. The result is
     * persisted as the sharing message that getCityLabel reads.
     */
    public static void updateTwitterHandle() {
        String cityName = getSelectedCity().getName();
        if (cityName.toLowerCase().contains("delhi")) {
            twitterHandle = "@CityBuzzDelhi";
        } else if (cityName.toLowerCase().contains("mumbai")) {
            twitterHandle = "@CityBuzzmumbai";
        } else if (cityName.toLowerCase().contains("bangalore")) {
            twitterHandle = "@CityBuzzBlr";
        } else if (cityName.toLowerCase().contains("kolkata")) {
            twitterHandle = "@CityBuzzkolkata";
        } else if (cityName.toLowerCase().contains("pune")) {
            twitterHandle = "@CityBuzzpune";
        } else {
            twitterHandle = "CityBuzz";
        }
        AppPreferences.getInstance().setSharingMessage(twitterHandle);
    }

    /**
     * Reads the persisted sharing message rather than the twitterHandle field, so it reflects the
     * last updateTwitterHandle call even after a restart.
     */
    public static String getCityLabel() {
        return AppPreferences.getInstance().getSharingMessage();
    }

    /**
     * Parses the bundled getConstants.json with the same converter used for network responses, by
     * wrapping the text in a ResponseBody with no media type, and saves it on the IO thread. Both
     * completion and error lead to the server fetch, so a broken asset still lets fresh data
     * arrive.
     */
    private static void loadConstantsFromAssets(final Context context) {
        DebugLog.markCheckpoint();
        Observable.fromCallable(new Callable<GetConstantsResult>() {
            @Override
            public GetConstantsResult call() throws Exception {
                InputStream is = context.getAssets().open("getConstants.json");
                int size = is.available();
                byte[] data = new byte[size];
                is.read(data);
                is.close();
                String bodyString = new String(data, "UTF-8");
                ResponseBody body = ResponseBody.create(null, bodyString);
                GetConstantsResult result = new GetConstantsResult.ResultConvertor().convert(body);
                if (result != null) {
                    saveConstants(result);
                }
                // A null return is turned by RxJava 2's fromCallable into an error, which still
                // reaches the server fetch through onError.
                return result;
            }
        }).compose(SchedulerTransformers.<GetConstantsResult>ioToIoObservable()).
                subscribe(new Observer<GetConstantsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetConstantsResult result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.markCheckpoint();
                        fetchConstantsFromServer(context);
                    }

                    @Override
                    public void onComplete() {
                        fetchConstantsFromServer(context);
                    }
                });

    }

    public static String getRandomQuote() {
        return randomQuote;
    }

    /**
     * Does nothing when offline, and there is no retry, so constants stay as loaded until the next
     * refreshConstants call.
     */
    private static void fetchConstantsFromServer(Context context) {
        if (!AppUtils.isNetworkConnected(context)) {
            return;
        }
        RetrofitApiService.getApiClient().getConstants()
                .compose(SchedulerTransformers.<GetConstantsResult>ioToIoObservable())
                .subscribeWith(new ApiSubscriber<GetConstantsResult>() {
                    // The quote is always taken when non-empty, but the full save happens only for
                    // a strictly newer update time. With 100 stored, a result stamped 100 updates
                    // just the quote, while one stamped 120 runs saveConstants and raises the
                    // stored time to 120.
                    public void handleConstants(GetConstantsResult constantsResult) {
                        String quote = constantsResult.getRandomQuote().getText();
                        if (!AppUtils.isEmptyObject(quote)) {
                            randomQuote = quote;
                            AppPreferences.getInstance().setRandomQuote(randomQuote);
                        }
                        long updateTime = constantsResult.getMasterUpdateTime();
                        if (updateTime > masterUpdateTime) {
                            // need to save constants
                            saveConstants(constantsResult);
                        }
                    }

                    @Override
                    public void onAPISuccess(GetConstantsResult constantsResult) {
                        handleConstants(constantsResult);
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                        // API errors are only marked, leaving the cached constants in place.
                        DebugLog.markCheckpoint();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Null until checkCachedData or saveConstants has run.
     */
    public static List<CityModel> getCityList() {
        return cityList;
    }

    public static List<VotingCitiesModel> getVotingCities() {
        return votingCities;
    }

    /**
     * Clears only memory; the preference copy stays, so the next getter reloads the same city from
     * preferences.
     */
    public static void clearSelectedCity() {
        selectedCity = null;
    }

    /**
     * Builds a fresh list of fourteen interests on each call, in the order added below, with only
     * label and slug set, so callers may change it without affecting later calls.
     */
    public static ArrayList<InterestModel> getDefaultInterests() {
        ArrayList<InterestModel> list = new ArrayList<>();
        InterestModel model;
        model = new InterestModel();
        model.setLabel("Food & Drinks");
        model.setSlug("fooddrinks");
        InterestModel model1 = new InterestModel();
        model1.setLabel("Bars & Nightlife");
        model1.setSlug("barsnightlife");
        InterestModel model2 = new InterestModel();
        model2.setLabel("Shopping");
        model2.setSlug("shopping");
        InterestModel model3 = new InterestModel();
        model3.setLabel("Hotels & Getaways");
        model3.setSlug("hotelsgetaways");
        InterestModel model4 = new InterestModel();
        model4.setLabel("Videos");
        model4.setSlug("videos");
        InterestModel model5 = new InterestModel();
        model5.setLabel("Events");
        model5.setSlug("newevents");
        InterestModel model6 = new InterestModel();
        model6.setLabel("Activities & Fitness");
        model6.setSlug("activitiesfitness");
        InterestModel model7 = new InterestModel();
        model7.setLabel("Things To Do");
        model7.setSlug("thingstodo");
        InterestModel model8 = new InterestModel();
        model8.setLabel("Social Hits");
        model8.setSlug("socialhits");
        InterestModel model9 = new InterestModel();
        model9.setLabel("Art & Culture");
        model9.setSlug("artculture");
        InterestModel model10 = new InterestModel();
        model10.setLabel("Lifestyle");
        model10.setSlug("lifestyle");
        InterestModel model11 = new InterestModel();
        model11.setLabel("Owlers Awards 2020");
        model11.setSlug("owlersawards");
        InterestModel model12 = new InterestModel();
        model12.setLabel("Owlers Awards 2019");
        model12.setSlug("owlersTwoKNinteen");
        InterestModel model13 = new InterestModel();
        model13.setLabel("Mall Guide");
        model13.setSlug("mallGuide");
        list.add(model);
        list.add(model1);
        list.add(model2);
        list.add(model3);
        list.add(model4);
        list.add(model5);
        list.add(model6);
        list.add(model7);
        list.add(model8);
        list.add(model9);
        list.add(model10);
        list.add(model11);
        list.add(model12);
        list.add(model13);
        return list;
    }

}
