package unnamed;

import java.util.Currency;

public final class InAppPurchase {
    public final double amount;
    public final Currency currency;
    public final String eventName;

    public InAppPurchase(String eventName, double amount, Currency currency) {
        this.eventName = eventName;
        this.amount = amount;
        this.currency = currency;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InAppPurchase)) return false;
        InAppPurchase purchase = (InAppPurchase) other;
        return Equality.areEqual(this.eventName, purchase.eventName)
                && Double.compare(this.amount, purchase.amount) == 0
                && this.currency.equals(purchase.currency);
    }

    public int hashCode() {
        // Computes (eventName*31 + amount)*31 + currency over the same three fields that equals
        // compares.
        return currency.hashCode()
                + (Double.hashCode(amount) + eventName.hashCode() * 31) * 31;
    }

    public String toString() {
        return "InAppPurchase(eventName=" + eventName + ", amount=" + amount + ", currency=" + currency + ")";
    }
}
