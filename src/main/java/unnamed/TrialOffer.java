/*
 * Holds one subscription offer and derives two figures from its strings: trial days from
 * trialPeriod and months from offerId. The JSON constructor parses the product's details through
 * ProductInfo and copies the fields of the matching offer. When the JSON is missing or malformed,
 * or lacks that offer, the fields stay null and isValid reports false.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A subscription offer of the store: its id (such as "m12d40": 12 months at 40% off), its price
 * in micros of its currency, and the price as the store writes it.
 */
public class TrialOffer {
    public String offerId;
    public String currency;
    public long priceMicros;
    public String priceText;
    // The product the offer belongs to, its billing period in lower case ("p1m", "p12m"), its
    // free trial as the store writes it ("P7D"; null without one), and the store's country.
    public String productId;
    public String period;
    public String trialPeriod;
    public String countryCode;
    // The offer screen type the offer was built for (its product's offerType).
    public int offerType;
    // The store's token of the offer (its "offerIdToken"), and the offer's number on the app's server
    // (0 when it has none): a purchase on the web names both.
    public String token;
    public long id;

    public TrialOffer() {
    }

    /**
     * The offer offerId of a product's details as the store sent them (json); without the details
     * or that offer it is not valid.
     */
    public TrialOffer(org.json.JSONObject json, String offerId, int offerType) {
        this.offerType = offerType;
        TrialOffer found = null;
        if (json != null && offerId != null) {
            try {
                // A JSONException while parsing is handled like a missing offer and is not passed
                // on.
                found = new ProductInfo(0, json).findOffer(offerId);
            } catch (org.json.JSONException e) {
                found = null;
            }
        }
        // Fields are copied one by one, so countryCode, token and id stay at their defaults.
        // offerType is the only field always set.
        if (found != null) {
            this.offerId = found.offerId;
            this.currency = found.currency;
            this.priceMicros = found.priceMicros;
            this.priceText = found.priceText;
            this.productId = found.productId;
            this.period = found.period;
            this.trialPeriod = found.trialPeriod;
        }
    }

    /**
     * An offer the store sent: it has its id and its price.
     */
    public boolean isValid() {
        // Only offerId and priceText are checked, so a priceMicros of 0 or a null currency still
        // passes.
        return offerId != null && priceText != null;
    }

    public String getPrice() {
        return priceText;
    }

    public boolean hasTrial() {
        // True only for a positive count, so "P0D" counts as no trial.
        return getTrialDays() > 0;
    }

    /**
     * The days of the free trial: "P7D" is 7, "P1W" 7, "P1M" 30; 0 without a trial.
     */
    public int getTrialDays() {
        if (trialPeriod == null) {
            return 0;
        }
        // Uses find, not matches, so the first P, number and unit anywhere counts: "P1W2D" gives
        // 7. The letters must be upper case, so "p7d" gives 0.
        Matcher matcher = Pattern.compile("P(\\d+)([DWMY])").matcher(trialPeriod);
        if (!matcher.find()) {
            return 0;
        }
        // A count too large for an int makes parseInt throw NumberFormatException.
        int count = Integer.parseInt(matcher.group(1));
        switch (matcher.group(2)) {
            case "W":
                return count * 7;
            case "M":
                // A month counts as 30 days and a year as 365, so "P2M" gives 60 whatever the
                // calendar.
                return count * 30;
            case "Y":
                return count * 365;
            default:
                return count;
        }
    }

    /**
     * The months the offer runs, from the "m" part of its id; an id without one is a month.
     */
    public int getMonths() {
        if (offerId != null) {
            // The first "m" followed by digits counts, so "m12d40" gives 12, while "x3" has none
            // and gives 1.
            Matcher matcher = Pattern.compile("m(\\d+)").matcher(offerId);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        // A null offerId also gives 1.
        return 1;
    }
}
