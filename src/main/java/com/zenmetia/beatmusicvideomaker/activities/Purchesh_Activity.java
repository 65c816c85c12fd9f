/*
 * Presents a looping video and three subscription plans, and runs the in-app purchase flow for the
 * chosen plan through the billing client created in onCreate. The plan layouts set selectedPlan,
 * and the buy button uses it to pick an entry from skuDetailsList. From that entry the button
 * builds purchase parameters and a Bundle of extras, submits them to the client, and opens
 * ProxyBillingActivity with the returned pending intent. Purchases reported by the update
 * listener, or found unacknowledged in onResume, go to handlePurchase, which submits their token
 * and stores subscription status "1" when the result code is 0.
 */
package com.zenmetia.beatmusicvideomaker.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import h3.l_2;
import h3.m_2;
import h3.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.ui.handlers.PreferenceStore;
import app.ui.handlers.PurchaseListener;

import zenmetia.beatmusicvideomaker.R;

import w7.r_2;

/**
 * Activity state is shared across callbacks: onCreate wires the views and creates billingClient.
 * The click handlers read selectedPlan and skuDetailsList, and onResume relies on billingClient
 * already being assigned.
 */
public class Purchesh_Activity extends j.h_2 implements View.OnClickListener {


    /**
     * Assigned once in onCreate before the connection starts; the handlers cast it to h3.d_2, so
     * it must hold that concrete type.
     */
    public h3.c_2 billingClient;
    public String videoName = "untitled";
    /**
     * The three marker views below are toggled together by the plan layouts so that exactly one is
     * visible after any plan tap.
     */
    public View monthSelected;
    public View sixMonthSelected;
    public View yearSelected;
    /**
     * Index into skuDetailsList: the month layout sets 0, six-month sets 1, year sets 2; before
     * any tap it keeps the int default 0.
     */
    public int selectedPlan;
    public TextView monthText,sixMonthText,yearText;
    public LinearLayout monthLayout,sixMonthLayout,yearLayout;
    /**
     * Starts empty; the buy handler calls get(selectedPlan), which throws
     * IndexOutOfBoundsException unless the list holds at least selectedPlan + 1 entries, e.g. an
     * empty list with plan 0.
     */
    public List<SkuDetails> skuDetailsList = new ArrayList<SkuDetails>();

    // Sends the purchase token to the billing client and stores the subscription flag on success.
    public void handlePurchase(Purchase purchase) {

        // Receives both the asynchronous result of the submitted task and the synchronous error
        // results below; only code 0 shows the restart toast and writes "1", so every failure
        // passes silently.
        h3.b_2 consumeListener = new h3.b_2() {
            @Override
            public void a(h3.g_2 billingResult) {
                if (billingResult.a == 0) {
                    Toast.makeText(Purchesh_Activity.this, "Please Restart application", Toast.LENGTH_SHORT).show();
                    PreferenceStore.setSubscriptionStatus(Purchesh_Activity.this, "1");
                }
            }
        };

        JSONObject purchaseJson = purchase.c;
        // Reads "token" first and falls back to "purchaseToken"; when neither key exists optString
        // yields an empty string, which the isEmpty check below turns into result t_2.i.
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // Request object carrying only the token; it is handed to the h3.k_2 task submitted below.
        h3.a_2 consume = new h3.a_2();
        consume.a = purchaseToken;
        h3.d_2 client = (h3.d_2) billingClient;
        h3.g_2 errorResult;
        // The checks run in order and the first that fails picks the result: not ready, then empty
        // token, then client.k false, then a failed submit.
        if (!client.isReady()) {
            errorResult = t_2.l;
        } else if (TextUtils.isEmpty(consume.a)) {
            w7.i_2.f("BillingClient", "Please provide a valid purchase token.");
            errorResult = t_2.i;
        } else if (!client.k) {
            errorResult = t_2.b;
        } else if (client.submit(new h3.k_2(client, consume, consumeListener), 30000L, new l_2(consumeListener), client.getHandler()) == null) {
            errorResult = client.getSubmitFailure();
        } else {
            return;
        }
        consumeListener.a(errorResult);
    }

    @Override
    public void onBackPressed() {
        // Runs BackPressHelper.onBackPress before finishing; the cancel button reaches this same
        // path through onClick.
        BackPressHelper.onBackPress();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the layout is inflated into a window
        // without the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_purchesh);


        /**
         * VideoView
         */
        final VideoView videoView = findViewById(R.id.player_view);
        videoView.setVisibility(View.VISIBLE);


        Uri uri = Uri.parse("android.resource://"
                + getPackageName()
                + "/raw/"
                + videoName);
        // A null media controller leaves the video without on-screen playback controls.
        videoView.setMediaController(null);

        videoView.setVideoURI(uri);
        // Playback starts only once the player is prepared; any exception while starting is
        // printed and not rethrown, so the screen stays open.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                try {
                    videoView.requestFocus();
                    videoView.start();
                } catch (Exception e) {

                    System.out.printf("Error playing video %s\n", e);
                }
            }
        });

        // Restarting the player on completion makes the video loop indefinitely.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });


        // The activity itself is the listener; onClick filters by view id, so only this button
        // triggers a back press.
        findViewById(R.id.actionCancel).setOnClickListener(Purchesh_Activity.this);
        monthText = findViewById(R.id.txt_month);
        sixMonthText = findViewById(R.id.txt_6month);
        yearText = findViewById(R.id.txt_year);

        monthSelected = findViewById(R.id.month_selected);
        sixMonthSelected = findViewById(R.id.sixmonth_select);
        yearSelected = findViewById(R.id.year_selected);

        monthLayout = findViewById(R.id.linear_monthly);
        sixMonthLayout = findViewById(R.id.linear_6month);
        yearLayout = findViewById(R.id.linear_year);



        Button txt_buy = findViewById(R.id.txt_buy);
        // Builds the purchase parameters for the selected plan and launches the billing flow.
        txt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Takes the plan entry at selectedPlan; see skuDetailsList for the size this
                // requires.
                SkuDetails skuDetails = skuDetailsList.get(selectedPlan);

                ArrayList<SkuDetails> paramsx = new ArrayList<SkuDetails>();

                paramsx.add(skuDetails);
                boolean containsSkuDetails;

                containsSkuDetails = !paramsx.isEmpty();

                // true ^ isEmpty() equals !isEmpty(), so the negated form throws only when the
                // list is empty.
                if (!(true ^ paramsx.isEmpty())) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }

                if (paramsx.contains((Object) null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                } else if (paramsx.size() > 1) {
                    // These consistency checks run only for two or more entries; with the single
                    // entry added above they are skipped.
                    SkuDetails skuDetails2 = paramsx.get(0);
                    String type = skuDetails2.c();
                    int size = paramsx.size();
                    for (int i = 0; i < size; i++) {
                        SkuDetails skuDetails3 = paramsx.get(i);
                        // Each entry must share the first entry's type unless either type is
                        // "play_pass_subs"; the package-name loop below applies the same
                        // exemption.
                        if (!type.equals("play_pass_subs") && !skuDetails3.c().equals("play_pass_subs") && !type.equals(skuDetails3.c())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = skuDetails2.d();
                    int size2 = paramsx.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        SkuDetails skuDetails4 = paramsx.get(i2);
                        if (!type.equals("play_pass_subs") && !skuDetails4.c().equals("play_pass_subs")) {
                            if (!packageName.equals(skuDetails4.d())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                }
                // TextUtils.isEmpty(null) returns true, so both flags are true, hasOldSkuInfo is
                // false and the check at the next throw never fires.
                boolean oldSkuTokenEmpty = TextUtils.isEmpty(null);
                boolean oldSkuIdEmpty = TextUtils.isEmpty(null);

                boolean hasOldSkuInfo = (oldSkuTokenEmpty && oldSkuIdEmpty) ? false : true;

                boolean externalTransactionIdEmpty = TextUtils.isEmpty((CharSequence) null);
                if (hasOldSkuInfo && !externalTransactionIdEmpty) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                h3.f_2 purchaseParams = new h3.f_2();
                // Field a becomes true when the first entry's d() string is non-empty; it later
                // decides whether the extra-parameter path is required.
                purchaseParams.a = containsSkuDetails && !paramsx.get(0).d().isEmpty();
                purchaseParams.b = null;
                purchaseParams.c = null;
                // Sub-parameters with no old token (a null) and mode 0; mode 0 keeps the
                // prorationMode key out of the Bundle below.
                h3.f_2.b_2 subscriptionUpdateParams = new h3.f_2.b_2();
                subscriptionUpdateParams.a = null;
                subscriptionUpdateParams.b = 0;
                purchaseParams.d = subscriptionUpdateParams;
                purchaseParams.f = new ArrayList<>(paramsx);
                purchaseParams.g = false;
                // Field e takes the shared w7.b_2.j list; its emptiness decides the
                // productDetailsParams lookup, the client.p check and the apiVersion choice below.
                w7.t_2 productDetailsParamsList = w7.b_2.j;

                purchaseParams.e = productDetailsParamsList;
                h3.d_2 client = (h3.d_2) billingClient;

                h3.g_2 errorResult;
                if (!client.isReady()) {
                    errorResult = t_2.l;
                } else {
                    // Local copy shadowing the activity field; from here on skuDetailsList means
                    // the entries taken from purchaseParams.f.
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<SkuDetails>();
                    skuDetailsList.addAll(purchaseParams.f);

                    w7.t_2 productDetailsList = purchaseParams.e;
                    // The first entry supplies productId2 and productType for the callable; the
                    // rest travel as additional SKUs.
                    SkuDetails firstSkuDetails = skuDetailsList.isEmpty() ? null : skuDetailsList.iterator().next();
                    h3.f_2.a_2 productDetailsParams = productDetailsList.isEmpty() ? null : (h3.f_2.a_2) ((r_2) productDetailsList.iterator()).next();

                    if (firstSkuDetails == null) {
                        Objects.requireNonNull(productDetailsParams);
                        throw null;
                    }
                    String productId2 = firstSkuDetails.b();
                    String productType = firstSkuDetails.c();

                    // A "subs" entry is rejected with t_2.n when client.h is false, before any
                    // other parameter check.
                    if (productType.equals("subs") && !client.h) {
                        w7.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        errorResult = t_2.n;
                    } else {
                        boolean subscriptionUpdateOrReplacePurchaseFlowRequestParamsExist = true;
                        // The flag stays true if any of b, c, d.b, a or g is set; here b, c, d.b
                        // and g are fixed, so it follows a. An entry with a non-empty d()
                        // therefore needs client.j or ends with t_2.h.
                        if (purchaseParams.b == null && purchaseParams.c == null && purchaseParams.d.b == 0 && !purchaseParams.a && !purchaseParams.g) {
                            subscriptionUpdateOrReplacePurchaseFlowRequestParamsExist = false;
                        }
                        if (subscriptionUpdateOrReplacePurchaseFlowRequestParamsExist && !client.j) {
                            w7.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            errorResult = t_2.h;
                        } else if (skuDetailsList.size() <= 1 || client.o) {
                            if (!productDetailsList.isEmpty() && !client.p) {
                                w7.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                errorResult = t_2.q;
                            } else {
                                Callable callable;
                                // With client.j the request carries a Bundle of extras through
                                // m_2; without it, h3.k_2 gets only the product id and type.
                                if (client.j) {
                                    boolean enableExtraParams = client.k;
                                    boolean setPrepaidPlan = client.q;
                                    boolean setDiscountOffers = client.r;


                                    String libraryVersion = client.b;

                                    // Each optional key is added only when its value is present,
                                    // so with b, c and d.a null and d.b 0 those keys are left out.
                                    Bundle params = new Bundle();
                                    params.putString("playBillingLibraryVersion", libraryVersion);
                                    if (purchaseParams.d.b != 0) {
                                        params.putInt("prorationMode", purchaseParams.d.b);

                                    }
                                    if (!TextUtils.isEmpty(purchaseParams.b)) {
                                        params.putString("accountId", purchaseParams.b);

                                    }
                                    if (!TextUtils.isEmpty(purchaseParams.c)) {
                                        params.putString("obfuscatedProfileId", purchaseParams.c);

                                    }
                                    if (purchaseParams.g) {
                                        params.putBoolean("isOfferPersonalizedByDeveloper", true);

                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        params.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(purchaseParams.d.a)) {
                                        params.putString("oldSkuPurchaseToken", purchaseParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        params.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        params.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        params.putString("paymentsPurchaseParams", null);
                                    }
                                    // enablePendingPurchases is written only when both client.k
                                    // and client.q are true; enableAlternativeBilling follows
                                    // client.r alone.
                                    if (enableExtraParams && setPrepaidPlan) {
                                        params.putBoolean("enablePendingPurchases", true);

                                    }
                                    if (setDiscountOffers) {
                                        params.putBoolean("enableAlternativeBilling", true);
                                    }
                                    // The offer-token, offer-id, offer-type and doc-id lists get
                                    // one element per entry, so index i matches entry i;
                                    // skuDetailsTokens keeps only non-empty tokens and so can be
                                    // shorter.
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> skuOfferType = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean argThereIsOfferToken = false;
                                        boolean argThereIsOfferId = false;
                                        int offerTypeFlags = 0;
                                        boolean argThereIsSerializedDocId = false;
                                        for (SkuDetails skuDetails2 : skuDetailsList) {

                                            if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                                            }

                                            // Falls back to the "offer_id_token" key when
                                            // "offerIdToken" is empty or absent.
                                            String offerToken = skuDetails2.b.optString("offerIdToken");
                                            if (offerToken.isEmpty()) {
                                                offerToken = skuDetails2.b.optString("offer_id_token");
                                            }

                                            String offer = skuDetails2.b.optString("offer_id");
                                            int offerType = skuDetails2.b.optInt("offer_type");

                                            String serializedDocId = skuDetails2.b.optString("serializedDocid");
                                            offerIdTokens.add(offerToken);
                                            // Each flag becomes true if any entry has a non-empty
                                            // value; e.g. offer ids "" and "x" give ["", "x"] and
                                            // the list is put, while all-empty lists are left out.
                                            argThereIsOfferToken = argThereIsOfferToken | (!TextUtils.isEmpty(offerToken));
                                            offerIds.add(offer);
                                            argThereIsOfferId = argThereIsOfferId | (!TextUtils.isEmpty(offer));
                                            skuOfferType.add(Integer.valueOf(offerType));

                                            // optInt gives 0 for a missing "offer_type", so the
                                            // type list is put only when some entry has a non-zero
                                            // offer type.
                                            offerTypeFlags |= offerType != 0 ? 1 : 0;

                                            argThereIsSerializedDocId = argThereIsSerializedDocId | (!TextUtils.isEmpty(serializedDocId));
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {

                                            params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (argThereIsOfferToken) {
                                            params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);


                                        }
                                        if (argThereIsOfferId) {

                                            params.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (offerTypeFlags != 0) {
                                            params.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferType);


                                        }
                                        if (argThereIsSerializedDocId) {
                                            params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);


                                        }
                                        // Entries from index 1 onward go into additionalSkus; with
                                        // three entries the lists hold the second and third ids
                                        // and types, while the first is sent as productId2.
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            for (int i4 = 1; i4 < skuDetailsList.size(); i4++) {
                                                additionalSkus.add(((SkuDetails) skuDetailsList.get(i4)).b());
                                                additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(i4)).c());
                                            }
                                            params.putStringArrayList("additionalSkus", additionalSkus);
                                            params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productDetailsList.size() > 0) {
                                            Objects.requireNonNull((h3.f_2.a_2) productDetailsList.get(0));
                                            throw null;
                                        }
                                        params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            params.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            params.putStringArrayList("additionalSkus", additionalSkus);
                                            params.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // When offer tokens were put but client.m is false, t_2.p is
                                    // reported through client.e and the method returns before any
                                    // submit.
                                    if ((params.containsKey("SKU_OFFER_ID_TOKEN_LIST")) && !client.m) {
                                        client.e(t_2.p);
                                        return;
                                    }

                                    boolean isProductDetailsQueryWithAndroidTest = false;

                                    // A non-empty d() on the first entry adds skuPackageName and
                                    // sets the flag that can select 15 in the apiVersion choice
                                    // below.
                                    if (!TextUtils.isEmpty(firstSkuDetails.d())) {

                                        params.putString("skuPackageName", firstSkuDetails.d());

                                        isProductDetailsQueryWithAndroidTest = true;
                                    } else if (productDetailsParams != null) {

                                        throw null;
                                    }
                                    if (!TextUtils.isEmpty((CharSequence) null)) {
                                        params.putString("accountName", null);
                                    }
                                    // Reads this activity's own intent; a PROXY_PACKAGE extra is
                                    // copied in along with its versionName, or "package not found"
                                    // when the package manager cannot resolve it.
                                    Intent intent = getIntent();
                                    if (intent == null) {
                                        w7.i_2.f("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                        params.putString("proxyPackage", stringExtra);
                                        try {
                                            params.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            params.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Chosen in order: 17 when client.p is true and the product
                                    // list is non-empty, else 15 when client.n is true and
                                    // skuPackageName was set, else 9 when client.k is true, else
                                    // 6. For example p false, n true and a package name give 15.
                                    int apiVersion = client.p && !productDetailsList.isEmpty() ? 17 : (client.n && isProductDetailsQueryWithAndroidTest) ? 15 : client.k ? 9 : 6;
                                    callable = new m_2(client, apiVersion, productId2, productType, purchaseParams, params);
                                } else {
                                    callable = new h3.k_2(client, productId2, productType);
                                }
                                // The click handler blocks on future.get for up to 5000 ms, so a
                                // slow response ends in the timeout branch below instead of
                                // waiting longer.
                                Future future = client.submit(callable, 5000L, null, client.c);
                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000, TimeUnit.MILLISECONDS);
                                    int responseCode = w7.i_2.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = w7.i_2.d(buyIntentBundle, "BillingClient");
                                    // A non-zero code from w7.i_2.a is wrapped with the debug
                                    // message in a new h3.g_2, passed to client.e, and the
                                    // purchase screen is not launched.
                                    if (responseCode != 0) {
                                        w7.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        errorResult = new h3.g_2();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        client.e(errorResult);
                                        return;
                                    }
                                    // On code 0, the BUY_INTENT pending intent from the returned
                                    // Bundle is forwarded to ProxyBillingActivity, which continues
                                    // the flow outside this activity.
                                    Intent intent2 = new Intent(Purchesh_Activity.this, ProxyBillingActivity.class);
                                    intent2.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    startActivity(intent2);
                                    return;
                                } catch (TimeoutException | CancellationException e) {
                                    w7.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                    errorResult = t_2.m;
                                } catch (Exception e2) {
                                    w7.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                    errorResult = t_2.l;
                                }
                            }
                        } else {
                            w7.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            errorResult = t_2.o;
                        }
                    }
                }
                // Every path that did not return above ends here, so each validation failure
                // reaches client.e exactly once.
                client.e(errorResult);
            }
        });

        // Each plan layout shows its own marker, hides the other two and stores its index, so the
        // marker shown always matches selectedPlan.
        monthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthSelected.setVisibility(View.VISIBLE);
                sixMonthSelected.setVisibility(View.GONE);
                yearSelected.setVisibility(View.GONE);
                selectedPlan=0;
            }
        });

        sixMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthSelected.setVisibility(View.GONE);
                sixMonthSelected.setVisibility(View.VISIBLE);
                yearSelected.setVisibility(View.GONE);
                selectedPlan=1;
            }
        });

        yearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthSelected.setVisibility(View.GONE);
                sixMonthSelected.setVisibility(View.GONE);
                yearSelected.setVisibility(View.VISIBLE);
                selectedPlan=2;
            }
        });

        // Acts only on code 0 with a non-null list, passing each purchase to handlePurchase in
        // list order; other codes and a null list are ignored.
        h3.i_2 purchasesUpdatedListener = new h3.i_2() {
            @Override
            public void a(h3.g_2 billingResult, List<Purchase> list) {
                int responseCode = billingResult.a;
                if (responseCode == 0 && list != null) {
                    Iterator<Purchase> it = list.iterator();
                    while (it.hasNext()) {
                        handlePurchase(it.next());
                    }
                }
            }
        };


        // The client is assigned to the field before startConnection so the click and resume
        // handlers can use it; PurchaseListener receives this activity.
        h3.d_2 client = new h3.d_2(true, this, purchasesUpdatedListener);
        billingClient = client;
        client.startConnection(new PurchaseListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is registered with this listener, so other ids fall through
        // without effect.
        int id = view.getId();

        if (id == R.id.actionCancel) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume, so purchases still unacknowledged are offered to handlePurchase
        // again each time the screen returns.
        h3.h_2 queryPurchaseListener = new h3.h_2() {
            @Override
            public void c(h3.g_2 billingResult, List<Purchase> list) {
                if (billingResult.a == 0) {

                    for (Purchase purchase : list) {
                        // A JSON purchaseState of 4 maps to 2 and any other value, including a
                        // missing key (default 1), maps to 1.
                        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                        // A missing "acknowledged" key defaults to true, so only purchases that
                        // explicitly carry false, in mapped state 1, are handled.
                        if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {

                            handlePurchase(purchase);
                        }
                    }
                }
            }
        };
        // Depends on billingClient having been assigned in onCreate, which always runs before
        // onResume; the listener above is passed with "subs".
        billingClient.a("subs", queryPurchaseListener);

    }
}
