/*
 * Shows a city's voting questionnaire and sends the user's answers to the server. The presenter
 * loads the questions and passes them to showVotingData, which fills a list inside the header of
 * the main RecyclerView. That list has one card per question, and each card holds a two-column
 * grid of options. Tapping an option stores its id in selectedOptions under that question's index
 * and recomputes votingPercentage. The submit button opens a contact dialog only once that
 * percentage reaches 10. The dialog's submit runs SaveVotingTask, which posts the details and
 * chosen option ids as JSON off the main thread, then shows a thanks dialog or a toast depending
 * on the parsed reply.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.services.ApiRequestTask;
import com.jaltenix.android.contracts.VotingContract;
import com.jaltenix.android.presenter.VotingDataPresenter;
import com.jaltenix.android.databinding.ActivityVotingDataBinding;
import com.jaltenix.android.databinding.CustomVideoFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomVotingDataHeaderLayoutBinding;
import com.jaltenix.android.data.network.APIInterface;
import com.jaltenix.android.data.network.RetrofitClient;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.VotingOptions;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionVotingAdapter;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VotingDataActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener,
		VotingContract.Presenter
		, HorizontalListItemClickListener,
		HtmlJsonListener, CollectionVotingAdapter.HeaderInteractor, CustomLikeButton.OnLikeListener {


	private static final String TAG = VotingDataActivity.class.getSimpleName();
	public static boolean isActive = false;
	int totalYScroll;
	/**
	 * Passed to the collection adapter as its source in setupAdapter.
	 */
	public String screenName = "";
	CustomVotingDataHeaderLayoutBinding headerBinding;
	CustomVideoFooterLayoutBinding footerBinding;
	CollectionVotingAdapter adapter;
	/**
	 * Used in the collection adapter's section title and by AdapterClickHandler, and saved by
	 * onSaveInstanceState.
	 */
	String gaLabel;
	APIInterface apiInterface;
	AppCompatEditText nameEdit, emailEdit, mobileEdit;
	ImageView closeIcon;
	TextView submitView;
	private VotingDataType votingData;
	/**
	 * cityId, cityImage and cityName come from the launching intent in init; votingCode is set
	 * from the code holder in showVotingData and posted as "_cc".
	 */
	private String cityId, cityImage, cityName, votingCode;
	private boolean hasResumed;//onResume method gets called by default when the activity gets created
	//so we need this flag to call the same in further calls
	private Dialog detailDialog, thanksDialog;
	private LinearLayoutManager layoutManager;
	/**
	 * Integer share of questions answered, 0 to 100, recomputed each time an option row binds;
	 * onClick compares it with 10 before opening the detail dialog.
	 */
	private int votingPercentage;
	/**
	 * Maps a question's index in votingDataList to the id of the option chosen for it, so each
	 * question holds at most one answer and choosing again overwrites it.
	 */
	private HashMap<Integer, String> selectedOptions = new HashMap<>();
	private Handler handler = new Handler();
	/**
	 * Keyed by image, so adding the same image again replaces its MediaType but keeps its first
	 * place in the insertion order that onStoryImageClicked walks.
	 */
	private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
	private ArrayList<MediaType> mediaList = new ArrayList<>();

	private ArrayList<AdapterParams> adapterParams = new ArrayList<>();
	/**
	 * Holds the same list that feeds VotingQuestionsAdapter, so its size is the denominator of
	 * votingPercentage.
	 */
	ArrayList<VotingDataType> votingDataList = new ArrayList<>();

	/**
	 * The first call builds the adapter and wires the header, footer and listeners into it, which
	 * needs headerBinding and footerBinding to exist already; later calls only refresh the
	 * existing adapter.
	 */
	private void setupAdapter() {
		if (adapter == null) {
			adapter = new CollectionVotingAdapter(activity);
			adapter.setHtmlJsonListener(this);
			adapter.setSource(screenName);
			adapter.setSectionTitle(gaLabel + " - " + "Story Collections Item");
			adapter.setInteractor(this);
			adapter.setHeaderView(headerBinding.getRoot());
			adapter.setFooterView(footerBinding.getRoot());
			adapter.setVotingData(votingData);
			((ActivityVotingDataBinding) binding).votingRv.setAdapter(adapter);

		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * From landscape the first press only switches back to portrait; a press in portrait delegates
	 * to activity's onBackPressed.
	 */
	private void handleBackNavigation() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return;
		}

		activity.onBackPressed();
	}

	private void setupListeners() {

		((ActivityVotingDataBinding) binding).ivBack.setOnClickListener(this);
		((ActivityVotingDataBinding) binding).ivBookmark.setOnLikeListener(this);
		((ActivityVotingDataBinding) binding).ivShare.setOnClickListener(this);
		((ActivityVotingDataBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));

	}

	private void setupExtras() {
	}

	private void scrollToTop() {

		// Guards against the binding's list being absent before the smooth scroll is requested.
		if (((ActivityVotingDataBinding) binding).votingRv == null) {
			return;
		}

		// A smooth scroll is only started when totalYScroll is positive.
		if (totalYScroll > 0) {
			((ActivityVotingDataBinding) binding).votingRv.smoothScrollToPosition(0);
		}
	}


	@Override
	protected void init(Bundle bundle) {
		// Each extra is trimmed, or made empty by trimOrEmpty, before use; onViewReady later
		// relies on cityImage and cityName when it builds the image URL and the label.
		Bundle extras = getIntent().getExtras();
		cityId = AppUtils.trimOrEmpty(extras.getString("id"));
		cityImage = AppUtils.trimOrEmpty(extras.getString("cityImage"));
		cityName = AppUtils.trimOrEmpty(extras.getString("cityName"));

		if (!AppUtils.isEmptyObject(cityId)) {

		}
	}

	@Override
	public void showError(ApiException e) {

		// The error layout replaces the screen only while adapterParams is empty, so an error
		// arriving after content has loaded leaves that content on screen.
		if (adapterParams.size() == 0) {
			((ActivityVotingDataBinding) binding).progressLayout.showError(e);
		}
	}

	@Override
	public void showVotingData(ArrayList<VotingDataType> questions, VotingDataType codeHolder) {
		// The local adapter below shadows the CollectionVotingAdapter field; only the header's
		// question list gets the new adapter, and each call builds a fresh layout manager and
		// adapter over the given list.
		votingDataList = questions;
		votingCode = codeHolder.get_nek();
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		headerBinding.foodCourtsList.setLayoutManager(layoutManager);
		VotingQuestionsAdapter adapter = new VotingQuestionsAdapter(this, questions);
		headerBinding.foodCourtsList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void addStoryImageToList(String image, MediaType mediaType) {
		storyImages.put(image, mediaType);
	}

	@Override
	public void hideProgress() {
		if (binding == null) {
			return;
		}
		((ActivityVotingDataBinding) binding).progressLayout.showProgress(false);
	}

	@Override
	public void goToPreviousFragment() {
	}

	@Override
	public void showProgress() {
		if (binding == null) {
			return;
		}
		((ActivityVotingDataBinding) binding).progressLayout.showProgress(true);
	}

	@Override
	public void liked(CustomLikeButton customLikeButton) {

	}

	@Override
	protected BasePresenter createPresenter() {
		// Delegates to createVotingPresenter; onViewReady casts presenter to VotingDataPresenter,
		// so an override must return that type.
		return createVotingPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_voting_data;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The result is ignored unless it reports success, a user is logged in and an intent came
		// back.
		if (resultCode != Activity.RESULT_OK || AppUtils.getCurrentUser() == null || data == null) {
			return;
		}

		WhatsHotEntity entity = data.getParcelableExtra("intent_entity");

		if (entity == null) {
			return;
		}

		String id = "";

		// Request 103 compares the returned entity's id with the current city id, ignoring case
		// and surrounding spaces; request 105 toggles the follow state of the returned entity.
		if (requestCode == 103) {

			id = AppUtils.trimOrEmpty(entity.getId());

			boolean isCurrentEntity = id.equalsIgnoreCase(AppUtils.trimOrEmpty(cityId));
			boolean isCurrentVoting = isCurrentEntity;

			if (isCurrentVoting) {
			}
		} else if (requestCode == 105) {
			BookmarkManager.getInstance().toggleFollow(entity);
		}
	}

	@Override
	public void onBackPressed() {

		// Same orientation rule as handleBackNavigation: in landscape a back press rotates to
		// portrait and goes no further.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back: {
				handleBackNavigation();
			}
			break;

			// Bookmark clicks are handed to AdapterClickHandler along with adapterParams and
			// gaLabel.
			case R.id.iv_latest_video_bookmark: {
				new AdapterClickHandler(this, adapterParams, gaLabel).onClick(v);
			}
			break;
			// This case only fires after onHeaderBound has registered the listener on the submit
			// view.
			case R.id.ll_submit_owlers_awards: {
				// submitting needs at least 10% of the questions answered
				if (votingPercentage >= 10)
					showDetailDialog();
			}
			break;

			case R.id.toolbar: {
				scrollToTop();
			}
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the Retrofit API client after the base class has finished its own creation work.
		apiInterface = RetrofitClient.buildRetrofit().create(APIInterface.class);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops any pending posts on the shared handler so none run against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		ShareHelper.withActivity(activity).hideProgress();
		// A thanks dialog still showing is cancelled so its window does not outlive the activity;
		// the question list is cleared alongside, as the dialog's own button also does.
		if (thanksDialog != null && thanksDialog.isShowing()) {
			thanksDialog.cancel();
			votingDataList.clear();
		}
	}

	@Override
	public void onHorizontalListItemClick(View view, HorizontalListInfo item, int position) {
		new AdapterClickHandler(this, item.getData(), item.getGaLabel()).onClick(view);
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
	}

	@Override
	public void onNewFragment(Fragment frag) {
		onNewFragment(frag, true);
	}

	@Override
	public void onNewFragment(Fragment frag, boolean isAppendToStack) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		PermissionHelper.handleResult(this,
				requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (votingData != null && adapter != null && hasResumed) {
			adapter.refreshLikeButtons(((ActivityVotingDataBinding) binding).votingRv);
		}

		// Set after the check, so the like buttons are refreshed only from the second resume
		// onward; every resume also jumps the list back to the top.
		hasResumed = true;
		((ActivityVotingDataBinding) binding).votingRv.scrollToPosition(0);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Clearing after super drops whatever the framework stored, leaving only the keys below.
		// When no voting data is held, the city fields are saved as empty strings.
		outState.clear();
		outState.putString("id", votingData != null ? cityId : "");
		outState.putString("cityImage", votingData != null ? cityImage : "");
		outState.putString("cityName", votingData != null ? cityName : "");
		outState.putInt("totalYScrollRestaurant", totalYScroll);
		outState.putString("gaLabel", gaLabel);

	}

	@Override
	public void onStop() {
		// HtmlJsonView resources held by the list are released before the base class stops.
		if (binding != null) HtmlJsonView.release(((ActivityVotingDataBinding) binding).votingRv);
		super.onStop();
	}

	@Override
	public void onStoryImageClicked(String imageUrl) {
		// Rebuilds mediaList from storyImages in insertion order. position ends at the last entry
		// whose URL matches imageUrl ignoring case, or 0 if none match; e.g. with entries a, b, c
		// and imageUrl b, position is 1. Null entries are still added but never match.
		mediaList.clear();
		int position = 0;
		Set mapSet = storyImages.entrySet();

		Iterator mapIterator = mapSet.iterator();
		while (mapIterator.hasNext()) {
			Map.Entry mapEntry = (Map.Entry) mapIterator.next();
			MediaType value = (MediaType) mapEntry.getValue();
			mediaList.add(value);
			if (value != null && value.getImageUrl().equalsIgnoreCase(imageUrl)) {
				position = mediaList.size() - 1;
			}
		}
		startActivity(MediaFullScreenActivity.createIntent(VotingDataActivity.this, mediaList, position));

	}

	@Override
	public void onViewReady() {
		// Order matters: header and footer are inflated before setupAdapter, which reads their
		// roots.
		setupListeners();

		((ActivityVotingDataBinding) binding).votingRv.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
		headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_voting_data_header, ((ActivityVotingDataBinding) binding).votingRv, false);
		footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_footer_layout, ((ActivityVotingDataBinding) binding).votingRv, false);
		footerBinding.detailBottom.quoteText.setText(ConstantsManager.getRandomQuote());
		setupAdapter();

		// Data is requested from the presenter only when none is held yet; the reply arrives
		// through showVotingData or showError.
		if (votingData == null) {
			((VotingDataPresenter) presenter).loadCurrentVotingData(cityId);
		}
		// The header image URL is the fixed media prefix followed by cityImage, and the label is
		// the localized prefix plus the upper-cased city name.
		ImageRequest.builder(this).placeholder(R.drawable.placeholder_cover).url("https://media.example/" + cityImage).into(headerBinding.cityImage).load();
		headerBinding.cityLabel.setText(getString(R.string.vote_here_for) + " " + cityName.toUpperCase());
	}

	protected VotingDataPresenter createVotingPresenter() {
		return new VotingDataPresenter();
	}

	/**
	 * Registered when the collection adapter reports its header bound, because the submit view
	 * lives in that header.
	 */
	public void setupSubmitListener() {
		((ActivityVotingDataBinding) binding).llSubmitOwlersAwards.setOnClickListener(this);
		setupExtras();
	}

	@Override
	public void onHeaderBound() {
		setupSubmitListener();
	}

	@Override
	public void unLiked(CustomLikeButton customLikeButton) {

	}

	/**
	 * Builds a new untitled dialog with a transparent background on each call and holds it in
	 * detailDialog so the click listeners can dismiss it.
	 */
	private void showDetailDialog() {

		detailDialog = new Dialog(this, R.style.WhatshotALertDialogStyle);
		detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		detailDialog.setContentView(R.layout.your_voting_detail_dialog);

		nameEdit = detailDialog.findViewById(R.id.edt_txt_name);
		emailEdit = detailDialog.findViewById(R.id.edt_txt_email);
		mobileEdit = detailDialog.findViewById(R.id.edt_txt_mobile);
		closeIcon = detailDialog.findViewById(R.id.iv_cross_dialog);
		closeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				detailDialog.dismiss();
			}
		});
		submitView = (TextView) detailDialog.findViewById(R.id.tv_submit_owlers_awards);
		submitView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fields are checked in order name, email, mobile; the first empty one gets an
				// error and focus, and nothing is sent until all three have text.
				if (nameEdit.getText().toString().equals("")) {
					nameEdit.setError("filed can't be empty");
					nameEdit.requestFocus();
				} else if (emailEdit.getText().toString().equals("")) {
					emailEdit.setError("filed can't be empty");
					emailEdit.requestFocus();

				} else if (mobileEdit.getText().toString().equals("")) {
					mobileEdit.setError("filed can't be empty");
					mobileEdit.requestFocus();
				} else {
					// The task is started and the dialog closed right away; the task reads the
					// edit fields again on its background thread.
					new SaveVotingTask().execute(new String[0]);
					detailDialog.dismiss();
				}
			}
		});

		detailDialog.show();
	}

	/**
	 * Raw AsyncTask: doInBackground runs postVoting off the main thread and returns a String,
	 * which onPostExecute passes to handleResponse on the main thread.
	 */
	public class SaveVotingTask extends AsyncTask {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Object doInBackground(Object[] objects) {
			return postVoting((String[]) objects);
		}

		@Override
		protected void onPostExecute(Object o) {
			// A screen that the user has left shows no reply.
			if (!isFinishing()) {
				handleResponse((String) o);
			}
		}

		/**
		 * Always returns a string: the first line of a 200 reply, "false : " plus the code for
		 * other statuses, or "Exception: " plus the message if anything throws.
		 */
		protected String postVoting(String... params) {
			HttpURLConnection connection;
			BufferedWriter bufferedWriter;
			URL url;
			try {
				url = new URL(AppConfig.baseUrl + "entities/saveVoting");
				JSONObject data = new JSONObject();
				data.put("user_full_name", nameEdit.getText().toString().trim());
				data.put("email", emailEdit.getText().toString().trim());
				data.put("mobile", mobileEdit.getText().toString().trim());
				data.put("city", cityId);
				data.put("voting_percentage", votingPercentage);
				data.put("_cc", votingCode);
				// The quiz array holds one {"optionId": id} object per answered question, taken
				// from HashMap values, so its order is not tied to question order.
				data.put("year", "2020");


				JSONArray jsonArray = new JSONArray();
				for (String optionId : selectedOptions.values()) {
					JSONObject innerValue = new JSONObject();
					innerValue.put("optionId", optionId);
					jsonArray.put(innerValue);
				}

				data.put("quiz", jsonArray);


				connection = (HttpURLConnection) url.openConnection();
				// Connect and read each time out after 15 seconds; a timeout ends in the exception
				// branch.
				connection.setReadTimeout(15000);
				connection.setConnectTimeout(15000);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				connection.setDoInput(true);
				connection.setDoOutput(true);

				OutputStream outputStream = connection.getOutputStream();
				bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
				bufferedWriter.write(data.toString());


				// The body must be fully written and the stream closed before getResponseCode
				// sends the request and waits for the reply.
				bufferedWriter.flush();
				bufferedWriter.close();
				outputStream.close();

				int responseCode = connection.getResponseCode();

				if (responseCode == HttpURLConnection.HTTP_OK) {
					BufferedReader in = new BufferedReader(new InputStreamReader(
							connection.getInputStream()));
					StringBuffer sb = new StringBuffer("");
					String line = "";

					// only the first line of the response is read
					while ((line = in.readLine()) != null) {
						sb.append(line);
						break;
					}

					in.close();
					return sb.toString();
				} else {
					// Non-200 responses and exceptions come back as plain text, not JSON.
					// handleResponse then fails to parse them and tells the user.
					return new String("false : " + responseCode);
				}
			} catch (Exception e) {
				return new String("Exception: " + e.getMessage());
			}
		}

		protected void handleResponse(String result) {

			try {
				JSONObject jsonObject = new JSONObject(result);

				Log.i("JSONresponseText", jsonObject.toString());
				// Only a status.error of exactly "0" counts as success and opens the thanks
				// dialog. Any other value shows the server's message.
				String error = jsonObject.getJSONObject("status").getString("error");
				Log.i("Errorerror", error);
				if (error.equals("0")) {
					showThanksDialog();
				} else {
					// Falls back to the shared default error text when the status has no msg.
					Toast.makeText(VotingDataActivity.this, jsonObject.getJSONObject("status").optString("msg", ApiRequestTask.DEFAULT_API_ERROR), Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
				Toast.makeText(VotingDataActivity.this, ApiRequestTask.DEFAULT_API_ERROR, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Cancelling it through the vote-more button also clears the question list and finishes the
	 * activity, returning to the previous screen.
	 */
	private void showThanksDialog() {
		thanksDialog = new Dialog(this, R.style.WhatshotALertDialogStyle);
		thanksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		thanksDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		thanksDialog.setContentView(R.layout.layout_thanks_dialog);

		TextView voteMore = (TextView) thanksDialog.findViewById(R.id.tv_vote_for_other_city);
		voteMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				thanksDialog.cancel();
				votingDataList.clear();
				finish();
			}
		});
		thanksDialog.show();
	}


	/**
	 * Binds one card per question: its title, its description and a nested grid of that question's
	 * options.
	 */
	public class VotingQuestionsAdapter extends RecyclerView.Adapter<VotingQuestionsAdapter.QuestionViewHolder> {

		private ArrayList<VotingDataType> questions;
		private Context context;

		public VotingQuestionsAdapter(Context context, ArrayList<VotingDataType> questions) {
			this.questions = questions;
			this.context = context;
		}

		@Override
		public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.
					from(parent.getContext()).
					inflate(R.layout.voting_data_card, null);

			return new QuestionViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(QuestionViewHolder holder, int position) {
			// Both branches set the title the same way and skip it when the question text is null.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

				if (questions.get(position).getQuestion() != null) {
					holder.titleView.setText(questions.get(position).getQuestion());
				}

			} else {
				if (questions.get(position).getQuestion() != null) {
					holder.titleView.setText(questions.get(position).getQuestion());
				}
			}

			holder.descriptionView.setText(questions.get(position).getQuestion_description());
			// A new two-column options adapter is made on every bind, so its selectedPosition and
			// clickCount start over whenever the row is rebound, while the answer already stored
			// in selectedOptions stays.
			holder.optionsList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
			VotingOptionsAdapter adapter = new VotingOptionsAdapter(getApplicationContext(), questions.get(position).getVotingOptions(), position);
			holder.optionsList.setAdapter(adapter);
			adapter.notifyDataSetChanged();

			// Only the first card gets the half-circle background and white text.
			if (position == 0) {
				holder.container.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.half_circle_background));
				holder.titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
				holder.descriptionView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			}
		}

		@Override
		public int getItemCount() {
			return questions != null ? questions.size() : 0;
		}

		public class QuestionViewHolder extends RecyclerView.ViewHolder {

			private TextView titleView;
			private TextView descriptionView;
			private RelativeLayout container;
			private RecyclerView optionsList;

			public QuestionViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.tv_food_courts);
				descriptionView = itemView.findViewById(R.id.tv_food_court_description);
				container = itemView.findViewById(R.id.explore_voting_data);
				optionsList = itemView.findViewById(R.id.rv_voting_options);
			}
		}
	}


	/**
	 * Shows one question's options and records the tapped one; questionIndex is the key this
	 * adapter writes into selectedOptions.
	 */
	public class VotingOptionsAdapter extends RecyclerView.Adapter<VotingOptionsAdapter.VotingOptionViewHolder> {

		private ArrayList<VotingOptions> options;
		private Context context;
		/**
		 * -1 means no option in this grid has been tapped yet.
		 */
		private int selectedPosition = -1;
		private int questionIndex;
		/**
		 * Stays 0 until the first tap, which lets onBindViewHolder keep every option at full
		 * opacity before a choice is made.
		 */
		int clickCount = 0;

		public VotingOptionsAdapter(Context context, ArrayList<VotingOptions> options, int position) {
			this.options = options;
			this.context = context;
			this.questionIndex = position;
		}

		@Override
		public VotingOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.
					from(parent.getContext()).
					inflate(R.layout.layout_voting_option_items, null);

			return new VotingOptionViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(VotingOptionViewHolder holder, final int position) {
			String answer = options.get(position).getAnswer();
			holder.titleView.setText(answer);
			// The option image URL is the fixed media prefix followed by getOptimage.
			ImageRequest.builder(VotingDataActivity.this)
					.placeholder(R.drawable.placeholder_cover)
					.url("https://media.example/img" + options.get(position).getOptimage())
					.into(holder.thumbUp)
					.load();
			// The listener captures the position from bind time. A tap marks that option, rebinds
			// the whole grid and stores the option id under questionIndex, replacing any earlier
			// answer to the same question.
			holder.parentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					clickCount += 1;
					selectedPosition = position;
					notifyDataSetChanged();
					if (selectedOptions.containsKey(questionIndex)) {
						selectedOptions.replace(questionIndex, options.get(position).getId());
					} else {
						selectedOptions.put(questionIndex, options.get(position).getId());
					}
				}
			});


			// Recomputed on every bind using integer division; e.g. 3 of 7 questions answered
			// gives 300 / 7 = 42, and 1 of 12 gives 8, which is below the submit threshold of 10.
			// A row only binds when at least one question exists, so the list size is not zero
			// here.
			votingPercentage = ((selectedOptions.size() * 100) / votingDataList.size());
			if (selectedPosition == position) {
				holder.correctIcon.setVisibility(View.VISIBLE);
			} else {
				holder.correctIcon.setVisibility(View.GONE);
			}

			// Before any tap all options are fully opaque. After a tap, e.g. on option 2 of 4,
			// option 2 shows the check at full opacity and the other three drop to 0.5.
			if (clickCount == 0) {
				holder.thumbUp.setAlpha(1.0f);
				holder.titleView.setAlpha(1.0f);
			} else if (holder.correctIcon.getVisibility() == View.GONE) {
				holder.thumbUp.setAlpha(0.5f);
				holder.titleView.setAlpha(0.5f);
			} else {
				holder.thumbUp.setAlpha(1.0f);
				holder.titleView.setAlpha(1.0f);
			}

			// Option text on the first question is white to match that card's coloured background.
			if (questionIndex == 0) {
				holder.titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
			}
		}

		@Override
		public int getItemCount() {
			return options != null ? options.size() : 0;
		}

		public class VotingOptionViewHolder extends RecyclerView.ViewHolder {

			private CircleImageView thumbUp, correctIcon;
			private TextView titleView;
			private LinearLayout parentLayout;

			public VotingOptionViewHolder(View itemView) {
				super(itemView);
				thumbUp = itemView.findViewById(R.id.thumsup);
				correctIcon = itemView.findViewById(R.id.iv_correct);
				titleView = itemView.findViewById(R.id.tv_city);
				parentLayout = itemView.findViewById(R.id.ll_select_city_parent);

			}
		}
	}

}
