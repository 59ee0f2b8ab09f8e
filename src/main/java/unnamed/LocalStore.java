/*
 * Keeps the user's purchases, and what they open, in the purchase database, with a shared instance
 * from getInstance. The purchases table holds one row per product, with the language it opens in
 * access. The access table lists opened languages, where 0 stands for every language. The products
 * table keeps what the store offered. Reads go through isUnlocked, which counts a premium purchase
 * from DbManager or a matching access row.
 */
package unnamed;

import android.content.Context;

/**
 * What the user has bought, per course, as the purchase flow keeps it (DbManager).
 */
public final class LocalStore {
    public static LocalStore instance;

    public final Context context;

    public LocalStore(Context context) {
        this.context = context;
        this.contextRef = new java.lang.ref.WeakReference<>(context);
    }

    // The store's purchases, as rows of PurchaseDatabase.
    public static final String purchaseTable = "purchases";

    public final java.lang.ref.WeakReference<Context> contextRef;

    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the shared instance holds no activity; calls
            // after the first ignore their context argument.
            instance = new LocalStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A premium purchase holds for every course.
     */
    public boolean isPremium(int courseId) {
        return DbManager.getInstance(context).isPremiumUser();
    }

    /**
     * True once a purchase has opened the whole course, so that none of its content is shown
     * locked (the premium purchases open every course).
     */
    public boolean isLocked(int courseId) {
        return isPremium(courseId);
    }

    /**
     * Whether all of the language's levels are open to the user: a premium purchase, or one that
     * opened the language.
     */
    public boolean isUnlocked(int languageId) {
        return isPremium(languageId) || hasAccess(languageId);
    }
    public android.database.sqlite.SQLiteDatabase database() {
        return PurchaseDatabase.getInstance(context).getWritableDatabase();
    }

    /**
     * The language opens (0: every language).
     */
    public void updateAccess(int languageId) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("language_id", languageId);
        // With CONFLICT_IGNORE, a row that breaks a table constraint is skipped rather than
        // raising an error.
        database().insertWithOnConflict("access", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * True when a purchase opened the language or every language.
     */
    public boolean hasAccess(int languageId) {
        // The 0 row matches every id, so after updateAccess(0), hasAccess(7) is true. moveToFirst
        // is true when at least one row came back, and the cursor closes on return.
        try (android.database.Cursor cursor = database().rawQuery("SELECT language_id FROM access WHERE language_id = ? OR language_id = 0",
                new String[]{String.valueOf(languageId)})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The product is bought for the language; uploaded is 1 once the server has the purchase.
     */
    public void updateProduct(int languageId, int uploaded, String productId) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("product_id", productId);
        values.put("access", languageId);
        // The insert may be skipped on conflict, so the update that follows sets uploaded whether
        // the row was new or already kept.
        database().insertWithOnConflict(purchaseTable, null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE);
        android.content.ContentValues state = new android.content.ContentValues();
        state.put("uploaded", uploaded);
        database().update(purchaseTable, state, "product_id = ? AND access = ?", new String[]{productId, String.valueOf(languageId)});
    }

    /**
     * Keeps a purchase of each of its products (itemType 1 subscription, 2 lifetime), with its
     * JSON, or json in its place when given.
     */
    public void savePurchase(PurchaseResult purchase, String json, int itemType) {
        for (String productId : purchase.getProducts()) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("product_id", productId);
            // The id parsed from the account identifiers opens one language, and a negative parse
            // result is raised to 0. Products that are not language products, and purchases
            // without identifiers, also get 0.
            values.put("access", AppUtils.isLanguageProduct(productId) && purchase.getAccountIdentifiers() != null
                    ? Math.max(0, AppUtils.parseLanguageId(purchase.getAccountIdentifiers().accountId)) : 0);
            values.put("item_type", itemType);
            values.put("token", purchase.getPurchaseToken());
            values.put("json", json != null ? json : purchase.originalJson);
            values.put("state", purchase.getPurchaseState());
            // CONFLICT_REPLACE deletes a conflicting row and inserts this one, so saving a
            // purchase again refreshes its token, JSON and state.
            database().insertWithOnConflict(purchaseTable, null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Keeps the purchases of a lifetime product and of its discounted variants that have one; a
     * purchased one opens its language.
     */
    public void saveProductSlot(ProductSlot slot) throws org.json.JSONException {
        // The slot and its seven discounted variants are handled alike; absent variants are null
        // and skipped below.
        ProductSlot[] slots = {slot, slot.off10, slot.off20, slot.off30, slot.off40, slot.off50, slot.off60, slot.off70};
        for (ProductSlot each : slots) {
            // A variant without a product id or a purchase token has nothing to keep.
            if (each == null || each.productId == null || each.details.getPurchaseInfo().token == null) {
                continue;
            }
            // A copy of the history is changed, not the object the details hold; a malformed
            // history throws JSONException to the caller.
            org.json.JSONObject purchase = new org.json.JSONObject(each.details.getHistory().toString());
            purchase.put("productId", each.productId);
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("product_id", each.productId);
            values.put("access", each.languageId);
            values.put("item_type", 2);
            values.put("token", each.details.getPurchaseInfo().token);
            values.put("json", purchase.toString());
            values.put("state", each.details.getPurchaseInfo().state);
            database().insertWithOnConflict(purchaseTable, null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
            if (each.purchased) {
                // Only purchased variants add an access row; the purchase row above is kept either
                // way.
                updateAccess(each.languageId);
            }
        }
    }

    /**
     * Keeps a product the store offered, with its purchase (history) and whether it is shown.
     */
    public void saveItem(TrackedItem item) {
        // The cast fails unless the item's history is a ProductInfo.
        ProductInfo product = (ProductInfo) item.history;
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("product_id", item.label);
        values.put("course_id", product.courseId);
        values.put("json", product.json.toString());
        // The column is null when the product has no history, and findItem reads it back only when
        // it is not null.
        values.put("history", product.getHistory() != null ? product.getHistory().toString() : null);
        values.put("enabled", item.enabled ? 1 : 0);
        database().insertWithOnConflict("products", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The product kept for the id, or null.
     */
    public TrackedItem findItem(String productId) {
        // The column order here fixes the indexes 0 to 3 read below.
        try (android.database.Cursor cursor = database().rawQuery("SELECT course_id, json, history, enabled FROM products WHERE product_id = ?",
                new String[]{productId})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ProductInfo product = new ProductInfo(cursor.getInt(0), new org.json.JSONObject(cursor.getString(1)));
            if (!cursor.isNull(2)) {
                product.setHistory(new org.json.JSONObject(cursor.getString(2)));
            }
            // updateState runs only after the kept history, if any, has been set.
            product.updateState();
            return new TrackedItem(productId, product, 1, cursor.getInt(3) == 1);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * The product kept for the id, or an empty item without a purchase.
     */
    public TrackedItem getItem(String productId) {
        TrackedItem item = findItem(productId);
        // Never null, so callers need no check.
        return item != null ? item : new TrackedItem();
    }

    /**
     * Whether the user owns the course: all of its levels are open to them (isUnlocked).
     */
    public boolean isCourseOwned(int courseId) {
        // courseId is used as a language id, so a premium purchase, an access row for it or an
        // access row of 0 makes it owned.
        return isUnlocked(courseId);
    }
}
