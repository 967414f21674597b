/*
 * Builds the profile screen: a header showing the signed-in user's first name and initial, or a
 * guest placeholder, plus four menu rows. initViews fills the header through bindUserInfo, then
 * registers the fragment as the click listener for every row, and onClick dispatches by view id.
 * userName and userId are written only in bindUserInfo and read later by sendSupportEmail, so the
 * support email carries them only after initViews has run for a user with a name.
 */
package com.jaltenix.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.phdmobi.timescity.R
import com.jaltenix.android.base.BaseFragment
import com.jaltenix.android.base.BasePresenter2
import com.jaltenix.android.databinding.UserProfileBinding
import com.jaltenix.android.error.ApiException
import com.jaltenix.android.contracts.EmptyContract
import com.jaltenix.android.presenter.BaseShoppingPresenter
import com.jaltenix.android.ui.activities.HomeScreenActivity
import com.jaltenix.android.ui.activities.LoginPopUpActivity
import com.jaltenix.android.utils.AppUtils
import com.jaltenix.android.utils.DisplayUtils

class UserProfileFragment : BaseFragment<BaseShoppingPresenter, UserProfileBinding>(), EmptyContract.Presenter {

    /**
     * Both stay empty when there is no user or the user's name is null or empty, and then go into
     * the support email as empty text.
     */
    private var userName = ""
    private var userId = ""


    override fun init(bundle: Bundle?) {
    }

    override fun showError(exception: ApiException?) {
    }


    /**
     * Returns a new presenter from createPresenter on every call, not a stored one.
     */
    fun getPresenter(): BasePresenter2<*>? {
        return createPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_profile
    }

    override fun initViews() {
        bindUserInfo()
        binding.selectBookmarksView.setOnClickListener(this)
        binding.selectFeedbackView.setOnClickListener(this)
        binding.contactUsView.setOnClickListener(this)
        binding.selectSettingsView.setOnClickListener(this)
    }

    private fun bindUserInfo() {
        if (AppUtils.getCurrentUser() != null) {
            if (AppUtils.getCurrentUser().name != null && !AppUtils.getCurrentUser().name.isEmpty()) {
                userName = AppUtils.getCurrentUser().name
                // userId is copied only inside the name check, so a signed-in user with an empty
                // name also leaves it empty.
                userId = AppUtils.getCurrentUser().id
                // Show only the first word of the name; without a space the full name is shown
                try {
                    // For "Jane Doe", indexOf gives 4 and substring yields "Jane". For "Jane",
                    // indexOf gives -1, so substring(0, -1) throws and the catch takes over.
                    val firstName = userName.substring(0, userName.indexOf(" "))
                    binding.userNameText.text = firstName
                } catch (e: Exception) {
                    binding.userNameText.text = userName
                }

                // The non-empty check above guarantees index 0 exists, so "Jane Doe" shows "J".
                binding.userImageLabel.text = "" + AppUtils.getCurrentUser().name[0]
                binding.userImageLabel.visibility = View.VISIBLE
            }
            // These run for any signed-in user, including one with an empty name, whose name text
            // is made visible without being set here.
            binding.divider.visibility = View.GONE
            binding.divider1.visibility = View.GONE
            binding.userNameText.visibility = View.VISIBLE
            binding.yourProfileText.visibility = View.VISIBLE
        } else {
            binding.userImage.setImageResource(R.drawable.emptyprofile)
            binding.userImage.visibility = View.VISIBLE
            binding.userImageLabel.visibility = View.INVISIBLE

            binding.yourProfileText.visibility = View.GONE
            binding.userNameText.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.divider1.visibility = View.VISIBLE
        }
        // letterSpacing only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.userNameText.letterSpacing = 0.06f
        }

        // Integer arithmetic that can go negative: screen width 1080 and density 3 give 1080*2/7 - 3*120 =
        // 308 - 360 = -52.
        val bottomMarginDp: Int = DisplayUtils.getInstance().screenWidth * 2 / 7 -
                DisplayUtils.getInstance().density * 120

        // The height equals the integer density, which is one dp in pixels (3 px at density 3),
        // and the top margin may be the negative value computed above.
        val params = LinearLayout.LayoutParams(Integer.MAX_VALUE, DisplayUtils.getInstance().density * 1)
        params.setMargins(0, bottomMarginDp, 0, 0)
        binding.separator.layoutParams = params
    }

    override fun createPresenter(): BaseShoppingPresenter {
        return BaseShoppingPresenter()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.select_bookmarks_view -> openBookmarks()
            R.id.select_feedback_view -> sendSupportEmail()
            R.id.select_settings_view -> interactor?.onNewFragment(
                    SettingsFragment.newInstance())
            R.id.contact_us_view -> sendStoryContactEmail()
        }

    }

    private fun sendSupportEmail() {
        // Any exception while building or sending, such as a detached fragment, lands in the
        // catch below and no chooser opens.
        try {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "message/rfc822"
            // The leading blank lines leave room above the info block for the user's message. If
            // the context or active network is missing, the Connection value is concatenated as
            // the text "null".
            val supportNumberInfo = "\n\n\n" +
                    "\n" +
                    "---Support Info---" + "\n" + "App Version: 8.1.5" + "\n" +
                    "Device Model: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
                    "OS Version: " + Build.VERSION.RELEASE + "\n" + "Connection: " + (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.getActiveNetworkInfo()?.getTypeName() +
                    "\n" + "name: " + userName + "\n" + "user id: " + userId + "\n"

            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            i.putExtra(Intent.EXTRA_SUBJECT, "Citylights Feedback/Support")
            i.putExtra(Intent.EXTRA_TEXT, supportNumberInfo)
            context!!.startActivity(Intent.createChooser(i, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun openBookmarks() {
        // Guests have to log in before the bookmarks can be opened
        if (AppUtils.getCurrentUser() == null) {
            // The cast requires the host to be HomeScreenActivity, and it sits outside any try, so
            // another host would throw.
            val activity = activity as HomeScreenActivity
            activity.animateScaleDown(object : HomeScreenActivity.OnAnimationEndListener {
                override fun onAnimationDone() {
                    // The login screen launches only after the scale-down animation ends. Because
                    // it starts from the activity, result code 101 reaches the activity's
                    // onActivityResult.
                    getActivity()?.startActivityForResult(
                            LoginPopUpActivity.createIntent(context, screenName),
                            101)
                }

            })
        } else {
            interactor.onNewFragment(BookmarksFragment())
        }
    }

    /**
     * Sets only the recipient and subject with no body text, and shares the same catch behaviour
     * as sendSupportEmail.
     */
    private fun sendStoryContactEmail() {
        try {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "message/rfc822"
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
            i.putExtra(Intent.EXTRA_SUBJECT, "Citylights: My Story")
            context!!.startActivity(Intent.createChooser(i, ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
