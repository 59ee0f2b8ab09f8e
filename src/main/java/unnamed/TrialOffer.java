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

    /**
     * The months the offer runs, from the "m" part of its id; an id without one is a month.
     */
    public int getMonths() {
        if (offerId != null) {
            Matcher matcher = Pattern.compile("m(\\d+)").matcher(offerId);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return 1;
    }
}
