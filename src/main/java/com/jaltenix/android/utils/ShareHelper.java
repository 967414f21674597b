/*
 * Shares content items as plain-text send intents, first turning an item's share URL into a short
 * Firebase Dynamic Link when it can. Callers reach the one shared instance through withActivity,
 * which stores the activity used by every later step for network checks, dialogs, resources and
 * the chooser, so it must be called before share or shareApp. Each share overload records the
 * target and the item in instance fields. It then either sends at once, or shows a loading dialog,
 * requests a short link, writes it back into the item and sends from the completion callback. The
 * three private senders differ only in which stored item they read.
 */
package com.jaltenix.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;

public class ShareHelper {
    /**
     * Created eagerly and shared by every caller, so the fields below carry state from one share
     * to the next.
     */
    private static ShareHelper instance = new ShareHelper();
    /**
     * Static and replaced on each withActivity call; every later dialog, resource lookup and
     * chooser launch uses whatever activity is held here at that moment.
     */
    private static Activity activity;
    private WhatsHotEntity sharedEntity;
    private WhatshotNewEntities sharedNewEntity;
    /**
     * The senders act only on whatsapp, facebook, messenger or allApps; any other value sends
     * nothing.
     */
    private String shareTarget;
    /**
     * One dialog reused across shares; showProgress decides when to rebuild it.
     */
    private ProgressDialog progressDialog;
    private WhatshotMallGuideType sharedMallGuide;
    /**
     * The activity the current progressDialog was built for, compared by reference in
     * showProgress.
     */
    private Activity progressActivity;

    public static ShareHelper withActivity(Activity activity) {
        ShareHelper.activity = activity;
        return instance;
    }

    /**
     * Reads sharedEntity and shareTarget when it runs, not when share was called, so a share call
     * made before a pending link callback fires changes what that callback sends.
     */
    private void shareEntity() {
        if(sharedEntity != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedEntity));
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedEntity));

            // For the three named apps the intent is limited to one package, for example messenger
            // sets com.facebook.orca, and is still wrapped in a chooser.
            if(shareTarget.equals("whatsapp") || shareTarget.equals("facebook") || shareTarget.equals("messenger")) {
                switch(shareTarget) {
                    case "whatsapp":
                        shareIntent.setPackage("com.whatsapp");
                        break;
                    case "facebook":
                        shareIntent.setPackage("com.facebook.katana");
                        break;
                    case "messenger":
                        shareIntent.setPackage("com.facebook.orca");
                        break;
                }

                // Any exception from starting the chooser is printed and swallowed, so the user
                // sees no error.
                try {
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_with)));
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if(shareTarget.equals("allApps")) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedEntity));
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedEntity));
                activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_with)));
            }
        }
    }

    /**
     * Same flow as shareEntity, reading sharedNewEntity instead.
     */
    private void shareNewEntity() {
        if(sharedNewEntity != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedNewEntity));
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedNewEntity));

            if(shareTarget.equals("whatsapp") || shareTarget.equals("facebook") || shareTarget.equals("messenger")) {
                switch(shareTarget) {
                    case "whatsapp":
                        shareIntent.setPackage("com.whatsapp");
                        break;
                    case "facebook":
                        shareIntent.setPackage("com.facebook.katana");
                        break;
                    case "messenger":
                        shareIntent.setPackage("com.facebook.orca");
                        break;
                }

                try {
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_with)));
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if(shareTarget.equals("allApps")) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedNewEntity));
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedNewEntity));
                activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_with)));
            }
        }
    }

    /**
     * Same flow again, for the stored mall guide.
     */
    private void shareMallGuide() {
        if(sharedMallGuide != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedMallGuide));
            shareIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedMallGuide));

            if(shareTarget.equals("whatsapp") || shareTarget.equals("facebook") || shareTarget.equals("messenger")) {
                switch(shareTarget) {
                    case "whatsapp":
                        shareIntent.setPackage("com.whatsapp");
                        break;
                    case "facebook":
                        shareIntent.setPackage("com.facebook.katana");
                        break;
                    case "messenger":
                        shareIntent.setPackage("com.facebook.orca");
                        break;
                }

                try {
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_with)));
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if(shareTarget.equals("allApps")) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.buildShareMessage(sharedMallGuide));
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildShareTextWithUrl(sharedMallGuide));
                activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_with)));
            }
        }
    }

    private void showProgress() {
        // No dialog is created or shown for a finishing activity; the link request still goes
        // ahead.
        if (!activity.isFinishing()) {
            try {
                // The dialog is created once and reused. It is created again when withActivity
                // has been given another activity since.
                if(progressDialog == null || progressActivity != activity) {
                    progressDialog = DialogFactory.createLoadingDialog(activity);
                    progressActivity = activity;
                }

                if(!progressDialog.isShowing())
                    progressDialog.show();
            } catch (Exception ex) {
                //Do nothing
            }
        }
    }

    /**
     * Public so callers can dismiss the dialog themselves; it does nothing when no dialog exists
     * or it is already hidden, and any exception from dismiss is ignored.
     */
    public void hideProgress() {
        try {
            if(progressDialog != null && progressDialog.isShowing()) {
                DebugLog.markCheckpoint();
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            //Do nothing
        }
    }

    /**
     * Does nothing for a null item. Target and item are stored before the URL check, and nothing
     * is sent when the URL from trimOrEmpty counts as empty.
     */
    public void share(String target, WhatsHotEntity shareEntity) {
        if(shareEntity != null) {
            shareTarget = target;
            sharedEntity = shareEntity;

            String url = AppUtils.trimOrEmpty(sharedEntity.getShareUrl());

            if(!AppUtils.isEmptyObject(url)) {
                // Offline, no short link can be requested, so the item goes out with its current
                // URL.
                if(url.contains("yourappcode.app.goo.gl") || !AppUtils.isNetworkConnected(activity)) { //Already a dynamic link, or offline
                    shareEntity();
                } else {
                   // The dialog stays up until the completion callback calls hideProgress.
                   showProgress();

                    ConstantsManager.updateTwitterHandle();
                    // Requests a short link on the fixed domain for the item's URL, with Android
                    // parameters naming this app's package and a minimum version, and iOS
                    // parameters naming a bundle id.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(url))
                            .setDynamicLinkDomain("yourappcode.app.goo.gl")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(activity.getPackageName()).setMinimumVersion(20042000).build())
                            .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios.app").build())
                            .buildShortDynamicLink()
                            .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    // The listener is tied to the activity, and Play services
                                    // removes activity-scoped listeners when that activity stops,
                                    // so a stop before completion means this call shares nothing.
                                    if(task.isSuccessful()) {
                                        // getResult is reached only after isSuccessful, since on a
                                        // failed task it throws.
                                        Uri shortLink = task.getResult().getShortLink();
                                        if(shortLink != null) {
                                            String url = AppUtils.trimOrEmpty(shortLink.toString());
                                            if (!AppUtils.isEmptyObject(url)) {
                                                // Writes the short link into the caller's item, so a
                                                // later share of the same object finds the link
                                                // domain in its URL and skips the request.
                                                sharedEntity.setShareUrl(url);
                                            }
                                        }
                                    } else {
                                        // When task.isSuccessful() is false, the original URL is kept and the
                                        // share still goes ahead below.
                                        DebugLog.assertNotNull("Error creating Firebase Dynamic Link");
                                    }

                                    // The dialog is dismissed before sending, on success and
                                    // failure alike.
                                    hideProgress();
                                    shareEntity();
                               }
                    });
                }
            }
        }
    }

    /**
     * Mall guide overload; same steps as the first share, storing the item in sharedMallGuide.
     */
    public void share(String target, WhatshotMallGuideType shareEntity) {
        if(shareEntity != null) {
            shareTarget = target;
            sharedMallGuide = shareEntity;

            String url = AppUtils.trimOrEmpty(sharedMallGuide.getShareUrl());

            if(!AppUtils.isEmptyObject(url)) {
                if(url.contains("yourappcode.app.goo.gl") || !AppUtils.isNetworkConnected(activity)) { //Already a dynamic link, or offline
                    shareMallGuide();
                } else {
                    showProgress();

                    ConstantsManager.updateTwitterHandle();
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(url))
                            .setDynamicLinkDomain("yourappcode.app.goo.gl")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(activity.getPackageName()).setMinimumVersion(20042000).build())
                            .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios.app").build())
                            .buildShortDynamicLink()
                            .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    if(task.isSuccessful()) {
                                        Uri shortLink = task.getResult().getShortLink();
                                        if(shortLink != null) {
                                            String url = AppUtils.trimOrEmpty(shortLink.toString());
                                            if (!AppUtils.isEmptyObject(url)) {
                                                // As above, the item keeps the short link for later
                                                // shares.
                                                sharedMallGuide.setShareUrl(url);
                                            }
                                        }
                                    } else {
                                        DebugLog.assertNotNull("Error creating Firebase Dynamic Link");
                                    }

                                    hideProgress();
                                    shareMallGuide();
                                }
                            });
                }
            }
        }
    }

    /**
     * Overload for WhatshotNewEntities, storing into sharedNewEntity and sending through
     * shareNewEntity.
     */
    public void share(String target, WhatshotNewEntities shareEntity) {
        if(shareEntity != null) {
            shareTarget = target;
            sharedNewEntity = shareEntity;

            String url = AppUtils.trimOrEmpty(sharedNewEntity.getShareUrl());

            if(!AppUtils.isEmptyObject(url)) {
                if(url.contains("yourappcode.app.goo.gl") || !AppUtils.isNetworkConnected(activity)) { //Already a dynamic link, or offline
                    shareNewEntity();
                } else {
                    showProgress();

                    ConstantsManager.updateTwitterHandle();
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse(url))
                            .setDynamicLinkDomain("yourappcode.app.goo.gl")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(activity.getPackageName()).setMinimumVersion(20042000).build())
                            .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios.app").build())
                            .buildShortDynamicLink()
                            .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                                @Override
                                public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                    if(task.isSuccessful()) {
                                        Uri shortLink = task.getResult().getShortLink();
                                        if(shortLink != null) {
                                            String url = AppUtils.trimOrEmpty(shortLink.toString());
                                            if (!AppUtils.isEmptyObject(url)) {
                                                sharedNewEntity.setShareUrl(url);
                                            }
                                        }
                                    } else {
                                        DebugLog.assertNotNull("Error creating Firebase Dynamic Link");
                                    }

                                    hideProgress();
                                    shareNewEntity();
                                }
                            });
                }
            }
        }
    }

    /**
     * Shares the app itself rather than an item: resource text followed by a fixed invite URL,
     * offered through a chooser. It uses no stored item or target, but still needs withActivity
     * first.
     */
    public void shareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_share_subject));
        // The invite URL follows the resource text directly, with nothing inserted between them.
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_share_text) + "https://share.app.example/invite");
        activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.share_with)));
    }

}
