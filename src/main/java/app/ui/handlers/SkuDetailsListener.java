package app.ui.handlers;

import android.annotation.SuppressLint;
import android.widget.TextView;

import billing.BillingResponse;
import billing.SkuDetailsCallback;

import com.android.billingclient.api.SkuDetails;
import com.zenmetia.beatmusicvideomaker.activities.Purchesh_Activity;

import java.util.List;

/*
 * this is a skudetailslistener class which is used to get product id and their respective prices
 * product id includes montly , sixmonthly and yearly
 * montly product id is get by hardcoded string "zenmetia_1month"
 */
public class SkuDetailsListener implements SkuDetailsCallback {
    /**
     * The activity whose three price labels and product list this listener fills in.
     */
    public final Purchesh_Activity activity;

    public SkuDetailsListener(Purchesh_Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSkuDetailsResponse(BillingResponse billingResult, List<SkuDetails> skuDetailsList) {
        // Only response code 0 with a non-null list updates the labels and stores the list; any
        // other result leaves both as they were.
        if (billingResult.a == 0 && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                TextView priceText;
                // Only these three ids map to a label; any other product is skipped and changes
                // nothing.
                if (skuDetails.b().equals("zenmetia_1month")) {
                    priceText = activity.monthText;
                } else if (skuDetails.b().equals("zenmetia_6month")) {
                    priceText = activity.sixMonthText;
                } else if (skuDetails.b().equals("zenmetia_yearly")) {
                    priceText = activity.yearText;
                } else {
                    continue;
                }
                priceText.setText(skuDetails.a());
            }
/*
this list show product details
 */
            activity.skuDetailsList = skuDetailsList;
        }
    }
}
