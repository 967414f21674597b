/*
 * Chooses how Retrofit turns an HTTP response body into each result type. responseBodyConverter
 * compares the requested type against a fixed list of result classes and, on an exact match,
 * returns a new instance of that class's own nested converter. Every other type, including generic
 * ones such as List<X>, goes to GsonBodyConverter, which parses the body text with a shared Gson
 * using the requested Type. Because the method never returns null, Retrofit never passes a
 * response type on to a later converter factory, so this factory decides the conversion of every
 * response body it is asked about.
 */
package com.jaltenix.android.data.network.converters;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.jaltenix.android.data.network.models.ActivityFitnessDetailResult;
import com.jaltenix.android.data.network.models.ArticlesDetailResult;
import com.jaltenix.android.data.network.models.ArtistDetailResult;
import com.jaltenix.android.data.network.models.AuthorDetailResult;
import com.jaltenix.android.data.network.models.BookTicketResult;
import com.jaltenix.android.data.network.models.BookingListResult;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.data.network.models.EditProfileResult;
import com.jaltenix.android.data.network.models.EventDetailResult;
import com.jaltenix.android.data.network.models.FileUploadResult;
import com.jaltenix.android.data.network.models.FilterAndSortOptionsResult;
import com.jaltenix.android.data.network.models.GetActivityLogMallMapResult;
import com.jaltenix.android.data.network.models.GetActivityLogRestaurantResult;
import com.jaltenix.android.data.network.models.GetActivityLogResult;
import com.jaltenix.android.data.network.models.GetActivityLogVideosResult;
import com.jaltenix.android.data.network.models.GetActivityLogWebSeriesResult;
import com.jaltenix.android.data.network.models.GetConstantsResult;
import com.jaltenix.android.data.network.models.GetContentListResult;
import com.jaltenix.android.data.network.models.GetContentListVideoResult;
import com.jaltenix.android.data.network.models.GetContentMallMapListResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.GetEntitiesListVideoResult;
import com.jaltenix.android.data.network.models.GetEntitiesMediaListResult;
import com.jaltenix.android.data.network.models.GetEntitiesRestaurantListResult;
import com.jaltenix.android.data.network.models.GetEventsListResult;
import com.jaltenix.android.data.network.models.GetFollowersResult;
import com.jaltenix.android.data.network.models.GetHubsResult;
import com.jaltenix.android.data.network.models.GetInfluencersResult;
import com.jaltenix.android.data.network.models.GetInterestResult;
import com.jaltenix.android.data.network.models.GetLocalitiesResult;
import com.jaltenix.android.data.network.models.GetMallMapListResult;
import com.jaltenix.android.data.network.models.GetMallPlacesListResult;
import com.jaltenix.android.data.network.models.GetMediaListResult;
import com.jaltenix.android.data.network.models.GetNotificationsResult;
import com.jaltenix.android.data.network.models.GetPlaceReviewsResult;
import com.jaltenix.android.data.network.models.GetPlacesListResult;
import com.jaltenix.android.data.network.models.GetRecommendedMallMapResult;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.network.models.GetRecommendedVideosResult;
import com.jaltenix.android.data.network.models.GetRecommendedWebSeriesResult;
import com.jaltenix.android.data.network.models.GetSimilarArtistResult;
import com.jaltenix.android.data.network.models.GetSuggestionResult;
import com.jaltenix.android.data.network.models.GetUserContentResult;
import com.jaltenix.android.data.network.models.GetUserFollowingEventResult;
import com.jaltenix.android.data.network.models.HotelNGetawaysDetailResult;
import com.jaltenix.android.data.network.models.HubDetailResult;
import com.jaltenix.android.data.network.models.LoginUserInfoResult;
import com.jaltenix.android.data.network.models.MallCategoriesResult;
import com.jaltenix.android.data.network.models.MallMapDetailResult;
import com.jaltenix.android.data.network.models.NewEventDetailResult;
import com.jaltenix.android.data.network.models.PeopleActivitiesResult;
import com.jaltenix.android.data.network.models.PlaceDetailResult;
import com.jaltenix.android.data.network.models.PlacesDetailPageResult;
import com.jaltenix.android.data.network.models.PostCommentResult;
import com.jaltenix.android.data.network.models.PostTransactionResult;
import com.jaltenix.android.data.network.models.RestaurantDetailResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.data.network.models.SetInterestResult;
import com.jaltenix.android.data.network.models.SetLocalitiesResult;
import com.jaltenix.android.data.network.models.ShoppingDetailResult;
import com.jaltenix.android.data.network.models.ShoppingSubCategoryResult;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.data.network.models.SpotLightMallMapResult;
import com.jaltenix.android.data.network.models.SpotLightVideoResult;
import com.jaltenix.android.data.network.models.SpotLightsResult;
import com.jaltenix.android.data.network.models.StickersListResult;
import com.jaltenix.android.data.network.models.StoryDetailResult;
import com.jaltenix.android.data.network.models.StoryLatestDetailResult;
import com.jaltenix.android.data.network.models.ThingsToDoDetailResult;
import com.jaltenix.android.data.network.models.UpComingEventResult;
import com.jaltenix.android.data.network.models.UserDetailResult;
import com.jaltenix.android.data.network.models.UserListResult;
import com.jaltenix.android.data.network.models.VideoDetailResult;
import com.jaltenix.android.data.network.models.VotingCitiesDetailResult;
import com.jaltenix.android.data.network.models.VotingDataDetailResult;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ModelConverterFactory extends Converter.Factory {
    private static final String TAG = ModelConverterFactory.class.getSimpleName();

    /**
     * The choice rests on type alone; annotations and retrofit are not read. Each test uses ==, so
     * only the exact Class object matches. A subclass of a listed result, or a parameterized type
     * such as List<EventDetailResult>, matches nothing and falls through to the Gson branch.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Example: an interface method returning Call<EventDetailResult> makes Retrofit pass
        // EventDetailResult.class, which this first test matches, so the body is read by
        // EventDetailResult.ResultConvertor rather than by Gson.
        if (type == EventDetailResult.class) {
            return new EventDetailResult.ResultConvertor();
        } if (type == PlaceDetailResult.class) {
            // The tests for this type and the next two start new if statements rather than
            // else-if. Each branch returns, so control reaches a later test only when the earlier
            // ones fail, and the chain still acts as one ordered lookup.
            return new PlaceDetailResult.ResultConverter();
        } if (type == GetPlaceReviewsResult.class) {
            return new GetPlaceReviewsResult.ResultConverter();
        } if (type == UserDetailResult.class) {
            // Converter class names are spelled per result type: ResultConvertor here, and
            // ResultConverter for others such as PlaceDetailResult. A new branch must use the
            // spelling that its result class declares.
            return new UserDetailResult.ResultConvertor();
        } else if (type == VotingCitiesDetailResult.class) {
            // From here on the tests are joined by else-if. Adding a result type means adding one
            // branch before the final else. Removing a branch still compiles, but it sends that
            // type to GsonBodyConverter, which fills fields by name instead of running the type's
            // own converter.
            return new VotingCitiesDetailResult.ResultConverter();
        } else if (type == VotingDataDetailResult.class) {
            return new VotingDataDetailResult.ResultConverter();
        } else if (type == ArtistDetailResult.class) {
            // ArtistDetailResult and AuthorDetailResult each nest a ResultConvertor. Their
            // branches look alike but construct different classes, so copying a branch means
            // changing both the tested class and the constructed one.
            return new ArtistDetailResult.ResultConvertor();
        } else if (type == AuthorDetailResult.class) {
            return new AuthorDetailResult.ResultConvertor();
        } else if (type == GetPlacesListResult.class) {
            // Each branch constructs a new converter object on every request, so no converter
            // instance is shared between service methods that return the same result type.
            return new GetPlacesListResult.ResultConverter();
        } else if (type == PeopleActivitiesResult.class) {
            return new PeopleActivitiesResult.ResultConvertor();
        } else if (type == GetUserFollowingEventResult.class) {
            return new GetUserFollowingEventResult.ResultConvertor();
        } else if (type == GetEventsListResult.class) {
            return new GetEventsListResult.ResultConvertor();
        } else if (type == GetSimilarArtistResult.class) {
            return new GetSimilarArtistResult.ResultConvertor();
        } else if (type == GetEntitiesListResult.class) {
            // GetEntitiesListResult and GetEntitiesMediaListResult, and further down
            // GetEntitiesRestaurantListResult and GetEntitiesListVideoResult, are separate
            // classes. A service method must declare the exact one whose converter it needs.
            return new GetEntitiesListResult.ResultConverter();
        } else if (type == GetEntitiesMediaListResult.class) {
            return new GetEntitiesMediaListResult.ResultConverter();
        } else if (type == ArticlesDetailResult.class) {
            return new ArticlesDetailResult.ResultConverter();
        } else if (type == StoryDetailResult.class) {
            // StoryDetailResult and StoryLatestDetailResult never match each other's test, because
            // == compares Class objects, not names or parent types.
            return new StoryDetailResult.ResultConverter();
        } else if (type == StoryLatestDetailResult.class) {
            return new StoryLatestDetailResult.ResultConverter();
        } else if (type == NewEventDetailResult.class) {
            return new NewEventDetailResult.ResultConverter();
        } else if (type == UpComingEventResult.class) {
            return new UpComingEventResult.ResultConverter();
        } else if (type == ShoppingSubCategoryResult.class) {
            return new ShoppingSubCategoryResult.ResultConverter();
        }else if (type == RestaurantSubCategoryResult.class) {
            return new RestaurantSubCategoryResult.ResultConverter();
        }else if (type == ShoppingDetailResult.class) {
            return new ShoppingDetailResult.ResultConverter();
        }else if (type == RestaurantDetailResult.class) {
            return new RestaurantDetailResult.ResultConverter();
        } else if (type == PlacesDetailPageResult.class) {
            // PlacesDetailPageResult is a different class from PlaceDetailResult near the top, and
            // each is reached only through its own test.
            return new PlacesDetailPageResult.ResultConverter();
        }
        else if (type == MallMapDetailResult.class) {
            return new MallMapDetailResult.ResultConverter();
        }
        else if (type == VideoDetailResult.class) {
            return new VideoDetailResult.ResultConverter();
        }else if (type == HotelNGetawaysDetailResult.class) {
            return new HotelNGetawaysDetailResult.ResultConverter();
        } else if (type == ActivityFitnessDetailResult.class) {
            return new ActivityFitnessDetailResult.ResultConverter();
        }else if (type == ThingsToDoDetailResult.class) {
            return new ThingsToDoDetailResult.ResultConverter();
        } else if (type == GetUserContentResult.class) {
            // GetUserContentResult nests ResultConvertor while GetContentListResult nests
            // ResultConverter, so the constructed name follows each result class.
            return new GetUserContentResult.ResultConvertor();
        } else if (type == GetContentListResult.class) {
            return new GetContentListResult.ResultConverter();
        } else if (type == GetFollowersResult.class) {
            return new GetFollowersResult.ResultConvertor();
        }
        else if (type == UserListResult.class) {
            return new UserListResult.ResultConvertor();
        } else if (type == GetRecommendedResult.class) {
            // The GetRecommended types, from here down to GetRecommendedMallMapResult near the
            // end, are matched one by one; none of them covers the others.
            return new GetRecommendedResult.ResultConverter();
        }else if (type == GetRecommendedRestaurantResult.class) {
            return new GetRecommendedRestaurantResult.ResultConverter();
        }else if (type == GetActivityLogRestaurantResult.class) {
            // Activity log types follow the same rule: GetActivityLogRestaurantResult and
            // GetActivityLogVideosResult here, and GetActivityLogResult only near the end of the
            // chain.
            return new GetActivityLogRestaurantResult.ResultConverter();
        }else if (type == GetActivityLogVideosResult.class) {
            return new GetActivityLogVideosResult.ResultConverter();
        }else if (type == GetEntitiesRestaurantListResult.class) {
            return new GetEntitiesRestaurantListResult.ResultConverter();
        } else if (type == FileUploadResult.class) {
            // FileUploadResult and StickersListResult nest ResultConvertor, as do several later
            // types such as LoginUserInfoResult and GetConstantsResult.
            return new FileUploadResult.ResultConvertor();
        }else if (type == StickersListResult.class) {
            return new StickersListResult.ResultConvertor();
        }else if (type == PostCommentResult.class) {
            return new PostCommentResult.ResultConverter();
        } else if (type == GetMediaListResult.class) {
            return new GetMediaListResult.ResultConvertor();
        } else if (type == GetContentListResult.class) {
            return new GetContentListResult.ResultConverter();
        }else if (type == GetContentListVideoResult.class) {
            return new GetContentListVideoResult.ResultConverter();
        }else if (type == GetEntitiesListVideoResult.class) {
            return new GetEntitiesListVideoResult.ResultConverter();
        }else if (type == GetRecommendedVideosResult.class) {
            return new GetRecommendedVideosResult.ResultConverter();
        }else if (type == GetContentMallMapListResult.class) {
            return new GetContentMallMapListResult.ResultConverter();
        }else if (type == GetActivityLogWebSeriesResult.class) {
            return new GetActivityLogWebSeriesResult.ResultConverter();
        }else if (type == GetRecommendedWebSeriesResult.class) {
            return new GetRecommendedWebSeriesResult.ResultConverter();
        }else if (type == GetLocalitiesResult.class) {
            // GetLocalitiesResult and SetLocalitiesResult, like GetInterestResult and
            // SetInterestResult, are routed to different converters.
            return new GetLocalitiesResult.ResultConverter();
        } else if (type == GetInterestResult.class) {
            return new GetInterestResult.ResultConverter();
        } else if (type == GetInfluencersResult.class) {
            return new GetInfluencersResult.ResultConverter();
        } else if (type == BookTicketResult.class) {
            return new BookTicketResult.ResultConverter();
        } else if (type == SetLocalitiesResult.class) {
            return new SetLocalitiesResult.ResultConverter();
        } else if (type == SetInterestResult.class) {
            return new SetInterestResult.ResultConverter();
        } else if (type == SimpleApiStatusResult.class) {
            // A method typed as SimpleApiStatusResult gets this nested converter, never Gson,
            // whatever the body holds.
            return new SimpleApiStatusResult.ResultConverter();
        } else if (type == LoginUserInfoResult.class) {
            return new LoginUserInfoResult.ResultConvertor();
        } else if (type == PostTransactionResult.class) {
            return new PostTransactionResult.ResultConvertor();
        } else if (type == FilterAndSortOptionsResult.class) {
            return new FilterAndSortOptionsResult.ResultConverter();
        } else if (type == BookingListResult.class) {
            return new BookingListResult.ResultConverter();
        } else if (type == EditProfileResult.class) {
            return new EditProfileResult.ResultConverter();
        }
        else if (type == GetSuggestionResult.class) {
            return new GetSuggestionResult.ResultConverter();
        }else if (type == HubDetailResult.class) {
            return new HubDetailResult.ResultConverter();
        }
        else if(type == GetNotificationsResult.class)
        {
            // The brace style changes below, but these branches continue the same else-if chain
            // with the same exact-match rule.
            return new GetNotificationsResult.ResultConverter();
        }
        else if(type == DeepLinkInfoResult.class)
        {
            return new DeepLinkInfoResult.ResultConverter();
        }
        else if(type == SpotLightsResult.class)
        {
            return new SpotLightsResult.ResultConverter();
        }
        else if(type == SpotLightVideoResult.class)
        {
            return new SpotLightVideoResult.ResultConverter();
        }
        else if(type == GetMallMapListResult.class)
        {
            return new GetMallMapListResult.ResultConverter();
        }
        else if(type == GetHubsResult.class)
        {
            return new GetHubsResult.ResultConverter();
        }
        else if(type == SpotLightMallMapResult.class)
        {
            // SpotLightMallMapResult, SpotLightVideoResult and SpotLightsResult are three separate
            // classes with three separate converters.
            return new SpotLightMallMapResult.ResultConverter();
        }
        else if(type == MallCategoriesResult.class)
        {
            return new MallCategoriesResult.ResultConverter();
        }
        else if(type == GetMallPlacesListResult.class)
        {
            return new GetMallPlacesListResult.ResultConverter();
        }
        else if (type == GetConstantsResult.class) {
            return new GetConstantsResult.ResultConvertor();
        }
        else if (type == GetActivityLogResult.class) {
            return new GetActivityLogResult.ResultConverter();
        }
        else if (type == GetRecommendedMallMapResult.class) {
            return new GetRecommendedMallMapResult.ResultConverter();
        }
        else if (type == GetActivityLogMallMapResult.class) {
            return new GetActivityLogMallMapResult.ResultConverter();
        }
        else {
            // Example: a method returning Call<List<UserListResult>> gives a ParameterizedType
            // that equals no listed class, so it lands here. Gson then receives the full
            // List<UserListResult> type and builds the list by reflection, without using
            // UserListResult.ResultConvertor.
            return new GsonBodyConverter(type);
        }
    }


    /**
     * Reads the whole body as text and hands it to Gson together with the Type chosen by
     * responseBodyConverter, so generic element types survive parsing.
     */
    static class GsonBodyConverter implements Converter<ResponseBody, Object> {
        /**
         * Built once in the static block when the class loads, and shared by every
         * GsonBodyConverter.
         */
        static Gson gson;

        static {
            gson = new Gson();
        }

        /**
         * Either a plain Class or a ParameterizedType, passed unchanged from the requested
         * response type.
         */
        Type t;

        GsonBodyConverter(Type type) {
            t = type;
        }

        public Object fromBody(ResponseBody body) throws IOException {
            // string() buffers the whole body in memory and decodes it using the charset from the
            // Content-Type header, or UTF-8 if there is none. Malformed JSON raises Gson's
            // unchecked JsonSyntaxException rather than an IOException.
            return gson.fromJson(body.string(), t);
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // Retrofit calls convert, which only forwards to fromBody; fromBody can also be called
            // directly on a ResponseBody.
            return fromBody(value);
        }
    }
}
