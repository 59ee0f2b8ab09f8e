/*
 * Gathers unrelated helpers in one class whose kind byte, fixed at construction, picks behaviour
 * in the few overrides that switch on it. The long constructor wires a tab header inside a view to
 * a TabSelectionState, setting colours, weights, titles and click listeners, then selecting the
 * tab given by editTextInt. The purchase methods build parameter maps and send them to callables
 * through CloudFunctions, handing failure and completion to listener objects. getErrorStrings
 * turns a callable's error map into dialog text, and storePurchase records a bought subscription.
 * The remaining overrides act as an empty sorted-tree leaf, a cipher and clock source, a
 * response-body copier, a JSON point parser, a flag supplier and a component factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PointF;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import okhttp3.ResponseBody;

public final class PurchaseTabHelper implements TimeSource, SortedNode, CipherEngine, FrameSource, OperationFactory, ProviderFactory, BinderFactory, JsonValueParser, KeyExtractor, ResultTransformer, FlagSupplier, ComponentFactory, BodyConverter, DirectionStrategy {
    public static boolean loaded = false;
    public static boolean initialized = false;
    /**
     * Shared instances per kind: insert reuses TYPE_TWO for both children of a new node. Kinds 23,
     * 26 and 28 each pick their own flag in get, while kind 29, like any unlisted kind, gets get's
     * default string flag.
     */
    public static final PurchaseTabHelper TYPE_ZERO = new PurchaseTabHelper((byte) 0);
    public static final PurchaseTabHelper TYPE_ONE = new PurchaseTabHelper((byte) 1);
    public static final PurchaseTabHelper TYPE_TWO = new PurchaseTabHelper((byte) 2);
    public static final PurchaseTabHelper TYPE_THREE = new PurchaseTabHelper((byte) 3);
    public static final PurchaseTabHelper TYPE_FOUR = new PurchaseTabHelper((byte) 4);
    public static final PurchaseTabHelper TYPE_TWENTY_THREE = new PurchaseTabHelper((byte) 23);
    public static final PurchaseTabHelper TYPE_TWENTY_SIX = new PurchaseTabHelper((byte) 26);
    public static final PurchaseTabHelper TYPE_TWENTY_EIGHT = new PurchaseTabHelper((byte) 28);
    public static final PurchaseTabHelper TYPE_TWENTY_NINE = new PurchaseTabHelper((byte) 29);
    /**
     * Read only by isEmpty, create and get, so every other override answers the same for all
     * instances; 19 for instances made by the tab-header constructor, and create treats only 24
     * specially.
     */
    public final byte kind;

    public PurchaseTabHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * type 2 selects a transparent background, no line_two drawable and the graph text colours,
     * while any other type gets white and the dash colours; listSize is the tab count, and
     * editTextInt is both tabOneLine's weight and the tab selected at the end.
     */
    public PurchaseTabHelper(Context context, View view, TabSelectionState state, int type, int editTextInt, int listSize, String title, String title2, String title3) {
        this.kind = (byte) 19;
        // White starts as the default, so a type other than 1 or 2 also ends up white.
        int viewLightColor = context.getColor(R.color.white);
        if (type == 1) {
            viewLightColor = context.getColor(R.color.white);
        } else if (type == 2) {
            viewLightColor = context.getColor(R.color.transparent);
        }

        // Only backgroundLayout and appBar are null-checked below; the other views must exist in
        // view or the calls on them throw NullPointerException.
        LinearLayout mainLayout = view.findViewById(R.id.backgroundLayout);
        AppBarLayout appBarLayout = view.findViewById(R.id.appBar);
        LinearLayout dashTiltleToolBar = view.findViewById(R.id.titleToolbarContainer);

        LinearLayout tabOne = view.findViewById(R.id.tab_one);
        LinearLayout tabTwo = view.findViewById(R.id.tab_two);
        LinearLayout tabThree = view.findViewById(R.id.tab_three);

        LinearLayout tabOneLine = view.findViewById(R.id.line_one);
        LinearLayout tabThreeLine = view.findViewById(R.id.line_two);

        TextViewCustom titleTabOne = view.findViewById(R.id.title_tab_one);
        TextViewCustom titleTabTwo = view.findViewById(R.id.title_tab_two);
        TextViewCustom titleTabThree = view.findViewById(R.id.title_tab_three);

        LinearLayout tabLinesLayout = view.findViewById(R.id.linesContainer);

        if (mainLayout != null) {
            mainLayout.setBackgroundColor(viewLightColor);
        }

        if (type != 2) {
            tabThreeLine.setBackground(context.getDrawable(R.drawable.rectangle_statistic_tab_item_background));
        }

        // Both rows get listSize as weightSum; tab three is shown only when listSize is at least
        // 3, though its click listener is attached either way.
        dashTiltleToolBar.setWeightSum(listSize);
        tabLinesLayout.setWeightSum(listSize);

        tabThree.setVisibility(listSize >= 3 ? View.VISIBLE : View.GONE);

        // tabOneLine takes weight editTextInt out of the row's listSize units, e.g. listSize 3 and
        // editTextInt 2 give it 2 of 3.
        LinearLayout.LayoutParams titleTabOParams =
                (LinearLayout.LayoutParams) tabOneLine.getLayoutParams();
        titleTabOParams.weight = editTextInt;
        tabOneLine.setLayoutParams(titleTabOParams);

        // prepare runs before each setText; without title3 the third title is left as it is.
        titleTabOne.prepare();
        titleTabOne.setText(title);

        titleTabTwo.prepare();
        titleTabTwo.setText(title2);

        if (title3 != null) {
            titleTabThree.prepare();
            titleTabThree.setText(title3);
        }

        int colorLine = context.getColor(R.color.dash_selected_tab_def_line_color);

        // tab positions
        tabOne.setOnClickListener(new PageTabClickListener(state, (byte) 0));
        tabTwo.setOnClickListener(new PageTabClickListener(state, (byte) 1));
        tabThree.setOnClickListener(new PageTabClickListener(state, (byte) 2));

        // Tab text colours are put on state before bindTabs and selectTab are called: graph
        // colours for type 2, dash colours otherwise.
        if (type != 2) {

            int defTabColor = context.getColor(R.color.dash_unselected_tab_text_color);
            int selectedTabColor = context.getColor(R.color.dash_selected_tab_text_color);

            state.normalColor = defTabColor;
            state.selectedColor = selectedTabColor;

        } else {
            int defTabColor = context.getColor(R.color.graph_text_unselect_color);
            int selectedTabColor = context.getColor(R.color.graph_text_selected_color);

            state.normalColor = defTabColor;
            state.selectedColor = selectedTabColor;
        }


        // The third title is bound only when listSize is exactly 3, so with listSize 4 tab three
        // is visible but null is bound in its place.
        state.bindTabs(tabOneLine, null, titleTabOne, titleTabTwo, listSize == 3 ? titleTabThree : null);
        state.selectTab(editTextInt);
        // The title toolbar gets a kind-0 AlphaOffsetListener only when the layout has an appBar.
        if (appBarLayout != null)
            appBarLayout.addOnOffsetChangedListener(new AlphaOffsetListener(dashTiltleToolBar, (byte) 0));

    }

    /**
     * Sends the request's first product, its token and the app package name to the
     * purchaseConsumables callable; failures reach callback through FailureForwarder, and
     * completion goes to ConsumableCompleteListener, which also gets model, context and request.
     */
    public static void purchaseConsumables(Context context, PurchaseRequest request, PurchaseCallback callback) {
        ArrayList<String> tempModels = request.getProducts();
        // request.getProducts() must not be empty; only its first entry is purchased.
        String model = tempModels.get(0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", request.getToken());
        params.put("package", context.getPackageName());
        params.put("product", model);
        // Hints products send easy and smart counts from getHintAmounts; every other product sends
        // a flowers count instead.
        if (AppPrefs.isHintsProduct(model)) {
            int[] newHints = AppPrefs.getHintAmounts(context, model);
            params.put("easy_hints", newHints[0]);
            params.put("smart_hints", newHints[1]);
        } else {
            int[] purchas = SettingsUtils.getFlowerPackAmounts(context);
            int noId;
            // The three pack ids read indices 0 to 2 of getFlowerPackAmounts, e.g. pack2 sends
            // purchas[1]; any other product id sends 0 flowers.
            switch (model) {
                case "com.fel.flowers.pack1":
                    noId = purchas[0];
                    break;
                case "com.fel.flowers.pack2":
                    noId = purchas[1];
                    break;
                case "com.fel.flowers.pack3":
                    noId = purchas[2];
                    break;
                default:
                    noId = 0;
                    break;
            }
            params.put("flowers", noId);
        }
        params.toString();
        Logger3.getInstance().log("sdajhfudksafgd12", "input: " + params.toString());

        CloudFunctions.getInstance()
                .getCallable("purchaseConsumables")
                .call(params)
                .addOnFailureListener(new FailureForwarder(callback, (byte) 1))
                .addOnCompleteListener(new ConsumableCompleteListener(callback, model, context, request));
    }

    /**
     * Builds {title, message} for a failed callable: code 1 gives the err_un_ti and re_in_me
     * strings and code 2 the no-flowers dialog, while any other or missing code keeps the generic
     * wrong-title and unexpected-error pair; a null context returns null.
     */
    public static String[] getErrorStrings(Context context, HashMap<String, Object> resultError, int pairUserFlowers, int pairFlowers) {
        if (context != null) {
            String errorTitleString = context.getResources().getString(R.string.dialog_wrong_title);
            String errorString = context.getResources().getString(R.string.promo_code_result_unexpected_error_code);
            if (resultError.containsKey("error")) {
                // resultError must be non-null, its error entry a HashMap and its code an Integer,
                // or the casts throw.
                HashMap<String, Object> errors = (HashMap<String, Object>) resultError.get("error");
                if (errors.containsKey("code")) {
                    int result = (Integer) errors.get("code");
                    switch (result) {
                        case 1:
                            errorTitleString = context.getResources().getString(R.string.err_un_ti);
                            errorString = context.getResources().getString(R.string.re_in_me);
                            break;
                        case 2:
                            errorTitleString = context.getResources().getString(R.string.store_hints_by_dialog_no_flowers_title);
                            // Example: pairUserFlowers 5 and pairFlowers 8 fill the message with
                            // "5" and "-3".
                            errorString = context.getString(R.string.store_hints_by_dialog_no_flowers_message, String.valueOf(pairUserFlowers), String.valueOf(pairUserFlowers - pairFlowers));
                            break;
                    }
                }
            }
            return new String[]{errorTitleString, errorString};
        }
        return null;
    }

    /**
     * Stores a subscription bought: its token ("purchases_" plus the product id), the product
     * among the user's purchases ("all_user_purchases"), its row in LocalStore (with json in
     * place of its own when given) and the access it opens (the course for a one-course
     * subscription, else every course); the app is premium.
     */
    public static void storePurchase(Context context, PurchaseResult purchase, String json) {
        // Without a context nothing is recorded: not preferences, not the store, not premium.
        if (context == null) {
            return;
        }
        String productId = (String) purchase.getProducts().get(0);
        android.content.SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            // The stored set is copied before adding, since a set returned by getStringSet must
            // not be modified in place; a repeated product id leaves the set unchanged.
            Set<String> purchases = new java.util.HashSet<>(preferences.getStringSet("all_user_purchases", new java.util.HashSet<>()));
            purchases.add(productId);
            preferences.edit().putString("purchases_" + productId, purchase.getPurchaseToken())
                    .putStringSet("all_user_purchases", purchases).apply();
        }
        // LocalStore and the premium flag are written even when preferences is null.
        LocalStore store = LocalStore.getInstance(context);
        store.savePurchase(purchase, json, 1);
        store.updateAccess(AppUtils.isLanguageProduct(productId) ? AppUtils.getLanguageId(context) : 0);
        AppPreferences.setPremium(context, true);
    }

    /**
     * Examples: 0 gives 0; 10000 gives 16384, since (10000 + 8191) / 8192 is 2 blocks; 2000000
     * gives 1048576. A method above Integer.MAX_VALUE - 8191 wraps in the addition and yields a
     * negative size.
     */
    public static SizedBuffer createBuffer(int method) {
        // rounds up to a multiple of 8 KiB, capped at 1 MiB
        int min = Math.min(1048576, (method + 8191) / 8192 * 8192);
        return new SizedBuffer(min, new okio.Buffer());
    }

    /**
     * Creates AppDatabase.instance on first use: the unlocked read returns an existing instance,
     * and the second read inside synchronized(this) stops two threads using this object from both
     * building one. The new database wraps AppDatabase.create on the application context with a
     * kind-0 DatabaseHook.
     */
    public AppDatabase getDatabase() {
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase == null) {
            synchronized (this) {
                appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    Context applicationContext = ApplicationHolder.getContext();
                    AppDatabase baseDatabase = AppDatabase.create(applicationContext);
                    DatabaseHook hook = new DatabaseHook((byte) 0);
                    appDatabase = AppDatabase.instance = new AppDatabase(baseDatabase, hook);
                }
            }
        }
        return appDatabase;
    }

    /**
     * Code 7 maps to 6; every other code, including 0 and negatives, maps to 3.
     */
    public int mapCodeToLevel(int code) {
        return code == 7 ? 6 : 3;
    }

    /**
     * Asks LabelClassifier for a label of str and returns whether it differs from "none"; a null
     * result array or a null first label count as "none". An object listed in
     * Diagnostics.failedObjects returns false without classifying.
     */
    public boolean detectLabel(String str) {
        Set crashingObjects = Diagnostics.failedObjects;
        if (crashingObjects.contains(this)) {
            return false;
        }
        boolean crashing;
        try {
            crashing = crashingObjects.contains(this);
        } catch (Throwable error) {
            Diagnostics.handleThrowable(this, error);
            return false;
        }
        String label = null;
        if (!crashing) {
            try {
                // The classifier gets one sample of 30 features, all 0.0f, with str as its only
                // string.
                float[][] features = new float[1][30];
                for (int i2 = 0; i2 < 30; i2++) {
                    features[0][i2] = 0.0f;
                }
                String[] labels = LabelClassifier.classify(1, features, new String[]{str});
                if (labels == null) {
                    label = "none";
                } else {
                    label = labels[0];
                    if (label == null) {
                        label = "none";
                    }
                }
            } catch (Throwable error) {
                try {
                    Diagnostics.handleThrowable(this, error);
                } catch (Throwable handlerError) {
                    Diagnostics.handleThrowable(this, handlerError);
                    return false;
                }
            }
        }
        try {
            return !"none".equals(label);
        } catch (Throwable error) {
            Diagnostics.handleThrowable(this, error);
            return false;
        }
    }

    /**
     * Does nothing when configHolder is null; otherwise calls listener.onStart, installs a new
     * MixedTaskHandler as the BillingManager's purchase listener before connectAndLaunch, and
     * starts the purchase flow for configHolder.
     */
    public void showAd(final Context context, ProductInfo configHolder, final PurchaseCallback listener) {
        if (configHolder != null) {
            listener.onStart();
            BillingManager billingManager = BillingManager.getInstance(context);
            MixedTaskHandler taskHandler = new MixedTaskHandler(this, context, listener);
            billingManager.setPurchaseListener(taskHandler);

            // context must be an Activity, or this cast throws ClassCastException.
            billingManager.connectAndLaunch((Activity) context, configHolder);
        }
    }

    /**
     * Spends flowerCount flowers through the in-game purchase callable. A null context does
     * nothing, no connection reports code 1, no current user returns with no callback, and a
     * balance below flowerCount reports code 3. Otherwise onStart fires and the call's failure and
     * completion go to the two listeners, the completion one also getting the balance read before
     * the call.
     */
    public void purchaseInGameItem(Context context, final int typeInt, int hintInt, final int flowerCount, final CallbackListener listener) {
        if (context != null) {
            if (AppPrefs.getConnectionType(context) != 0) {
                // The earnings cursor is closed here whenever the query returns one.
                Cursor cursor = AnimUtils.rawQuery(AppPrefs.getCourseId(context), DatabaseOpener.open(context),
                        "Select courseID, SUM(bees) from earnings where courseID = ");
                if (cursor != null) {
                    int count = cursor.getCount();
                    if (count > 0) {
                        cursor.moveToFirst();
                        cursor.getInt(1);
                    }
                    cursor.close();
                }
                int flowers = AppPreferences.getFlowers(context);
                // context must also implement DownloadCallback, or this cast throws.
                UserAccount user = ((DownloadCallback) context).getCurrentUser();
                if (user != null) {
                    if (flowers >= flowerCount) {
                        listener.onStart();
                        int courseID = AppPrefs.getCourseId(context);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("flowers", flowerCount);
                        // typeInt 1 and 2 buy hints with hintType equal to typeInt; any other type
                        // sends course_id, plus shields for type 3, and then hintInt counts only
                        // in the hash.
                        if (typeInt == 1 || typeInt == 2) {
                            params.put("hints", hintInt);
                            params.put("hintType", typeInt == 1 ? 1 : 2);
                            // The numeric terms are added before the string join, e.g. flowerCount
                            // 50, hintInt 5 and typeInt 2 put 57 in front of the user key and the
                            // fixed suffix.
                            params.put("hash", AppPrefs.hash(flowerCount + hintInt + (typeInt == 1 ? 1 : 2) + AppPrefs.getUserKey(context, user) + "HASH_SALT_PLACEHOLDER"));
                        } else {
                            if (typeInt == 3) {
                                params.put("shields", hintInt);
                            }
                            params.put("course_id", courseID);
                            // Here too the three ints are summed first, e.g. 50 flowers, 0 items
                            // and course 4 give 54 before the user key.
                            params.put("hash", AppPrefs.hash(flowerCount + hintInt + courseID + AppPrefs.getUserKey(context, user) + "HASH_SALT_PLACEHOLDER"));
                        }
                        params.toString();
                        Logger3.getInstance().log("sdajhfudksafgd12", params.toString());
                        CloudFunctions.getInstance()
                                .getCallable("IN_GAME_PURCHASE_V4")
                                .call(params)
                                .addOnFailureListener(new PurchaseFailureListener(listener, (byte) 0))
                                .addOnCompleteListener(new PurchaseCompleteListener(this, typeInt, context, hintInt, listener, flowerCount, flowers));
                        return;
                    }
                    listener.onPermissionsResult(null, 3);
                    return;

                }
                return;
            }
            listener.onPermissionsResult(null, 1);
        }
    }

    /**
     * A null context does nothing and no connection reports code 1; with no current user it
     * returns with no callback. Otherwise it calls onStart and fetches config through a new
     * kind-19 ConfigFetcher whose JsonDecoder carries hintsResult, user and listener.
     */
    public void showRewardAd(final Context context, final int hintsResult, final CallbackListener listener) {
        if (context != null) {
            final boolean isConnected = AppPrefs.getConnectionType(context) != 0;
            if (isConnected) {
                // context must implement DownloadCallback for this cast.
                UserAccount user = ((DownloadCallback) context).getCurrentUser();
                if (user != null) {
                    listener.onStart();
                    ConfigFetcher mixedTask = new ConfigFetcher((byte) 19);
                    JsonDecoder model = new JsonDecoder(this, context, hintsResult, user, listener);
                    mixedTask.initialize(context);
                    mixedTask.fetch(context, true, true, model);
                    return;
                }
                return;
            }
            listener.onPermissionsResult(null, 1);
        }
    }

    @Override
    public Operation createOperation() {
        return new BasicOperation((byte) 14);
    }

    /**
     * As a SortedNode this object is an empty leaf: getLeft, getRight, getMin, getMax, remove and
     * copy return it, size is 0, isRed is false, key and value are null and traverse visits
     * nothing.
     */
    @Override
    public SortedNode getLeft() {
        return this;
    }

    @Override
    public SortedNode insert(Object obj, Object obj2, Comparator comparator) {
        // Inserting into the empty leaf makes a new SortedValueNode for obj and obj2 with the
        // shared empty TYPE_TWO as both children.
        PurchaseTabHelper purchaseTabHelper = TYPE_TWO;
        return new SortedValueNode(obj, obj2, purchaseTabHelper, purchaseTabHelper);
    }

    @Override
    public Object createInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup of Cipher.getInstance; either way an
        // unknown transformation throws NoSuchAlgorithmException or NoSuchPaddingException.
        return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object extract(Object obj) {
        return obj;
    }

    @Override
    public boolean isValueChanged(float f) {
        // Calling this, or getCurrentFrame, throws IllegalStateException for every kind.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Object transform(ResultBase result) {
        // result must be a ResultData, or the cast throws ClassCastException.
        return ResultParser.parse((ResultData) result);
    }

    @Override
    public Object getKey() {
        return null;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public AnimationFrame getCurrentFrame() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void traverse(NodeVisitor visitor) {
    }

    @Override
    public boolean isEmpty() {
        // Returns true for every kind, the kind-2 case included.
        switch (this.kind) {
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public Object convert(Object obj) throws IOException {
        // Reads the whole body into memory and returns a new body over that buffer with the same
        // content type and declared length. The original is closed in finally, even when reading
        // throws, so the copy stays readable after the source is gone.
        ResponseBody responseBody = (ResponseBody) obj;
        try {
            okio.Buffer buffer = new okio.Buffer();
            responseBody.source().readAll(buffer);
            return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public ItemBinder createBinder(androidx.recyclerview.widget.e adapter) {
        AdapterItemBinder binder = new AdapterItemBinder();
        binder.adapter = adapter;
        return binder;
    }

    @Override
    public SortedNode remove(Object obj, Comparator comparator) {
        return this;
    }

    @Override
    public boolean isCachedValueEnabled(float f) {
        return false;
    }

    @Override
    public SortedNode copy(int color, SortedNode left, SortedNode right) {
        return this;
    }

    @Override
    public boolean isRed() {
        return false;
    }

    /**
     * Progress runs from getStartDelayProgress 0 to getEndProgress 1, and isCachedValueEnabled is
     * false for any value.
     */
    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kind 24 builds a LoaderComponent from the container's Context and ComponentSettings,
        // hands a kind-11 ActionRunnable for it to BackgroundExecutor.INSTANCE, then returns it;
        // every other kind builds a ReferenceCleaner.
        byte b = this.kind;
        switch (b) {
            case 24: {
                Context context = (Context) container.get(Context.class);
                ComponentSettings settings = (ComponentSettings) container.get(ComponentSettings.class);
                LoaderComponent component = new LoaderComponent(context, settings);
                ActionRunnable action = new ActionRunnable(component, (byte) 11);

                BackgroundExecutor expediteExecutor = BackgroundExecutor.INSTANCE;
                expediteExecutor.execute(action);

                return component;
            }

            default: {
                ReferenceCleaner cleaner = new ReferenceCleaner();
                CleanupAction action = new CleanupAction((byte) 24);
                ReferenceQueue referenceQueue = cleaner.queue;
                Set set = cleaner.references;
                CleanableReference reference = new CleanableReference(cleaner, referenceQueue, set, action);
                // Keeping the reference in the cleaner's set holds it reachable; a reference
                // object that is itself collected is never enqueued, so its action would not run.
                set.add(reference);
                CleanerTask task = new CleanerTask((byte) 8, referenceQueue, set, false);
                // Each default-kind call starts a new daemon thread running CleanerTask with the
                // cleaner's queue and set; as a daemon it does not keep the runtime alive.
                Thread thread = new Thread(task, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return cleaner;
            }
        }
    }

    @Override
    public boolean matches(LayoutParamsHolder layoutParamsHolder) {
        // No LayoutParamsHolder matches, whatever its contents.
        return false;
    }

    @Override
    public float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public SortedNode getRight() {
        return this;
    }

    @Override
    public ValueProvider createProvider() {
        return new SettingsUtils((byte) 13);
    }

    @Override
    public SortedNode getMin() {
        return this;
    }

    @Override
    public SortedNode getMax() {
        return this;
    }

    @Override
    public int getMode() {
        return 1;
    }

    /**
     * Returns a point scaled by f: tokens 1 and 3 go to JsonPointReader, and token 7 reads two
     * doubles as x and y and skips whatever follows. Any other token logs a warning and returns
     * null.
     */
    @Override
    public Object parse(JsonTokenReader reader, float f) {
        int token = reader.peek();
        if (token == 1) {
            return JsonPointReader.read(reader, f);
        }
        if (token == 3) {
            return JsonPointReader.read(reader, f);
        }
        if (token != 7) {
            Warnings.warn("Cannot convert json to point. Next token is ".concat(AnimUtils.tokenName(token)));
            return null;
        }
        // E.g. values 2 and 3 with f 1.5 give (3.0, 4.5).
        PointF pointF = new PointF(((float) reader.nextDouble()) * f, ((float) reader.nextDouble()) * f);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return pointF;
    }

    @Override
    public Object get() {
        // Each branch calls its loader's supplier before reading a registry flag with a built-in
        // default: kind 23 a boolean defaulting to true, 26 a long defaulting to 600000, 28 a long
        // narrowed to int defaulting to -2, any other kind a string.
        switch (this.kind) {
            case 23: {
                ExperimentFlagsLoader.supplier.get();
                boolean enabled = (Boolean) ExperimentFlags.registry.booleanFlag(15, "45770418", true).get();
                return new Boolean(enabled);
            }
            case 26: {
                List values = FlagDefaults.values;
                MeasurementFlagsLoader.supplier.get();
                return (Long) MeasurementFlags.registry.longFlag(53, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
            }
            case 28: {
                List values = FlagDefaults.values;
                TestFlagsLoader.supplier.get();
                // The long is cast to int, so a value outside the int range wraps, e.g. 4294967297
                // becomes 1.
                return Integer.valueOf((int) ((Long) TestFlags.registry.longFlag(3, "measurement.test.int_flag", -2L).get()).longValue());
            }
            default: {
                List values = FlagDefaults.values;
                MeasurementFlagsLoader.supplier.get();
                return (String) MeasurementFlags.registry.stringFlag(85, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            }
        }
    }

    // Kind 14: the parts of a chips layout laid left to right (ActionDispatcher2's layouter
    // config); its row rules are this helper's own matching of a row's items (matches).

    @Override
    public LayouterCreator layouterCreator(com.beloo.widget.chipslayoutmanager.ChipsLayoutManager layoutManager) {
        return new LayouterCreator(layoutManager, false);
    }

    @Override
    public Object layoutRules() {
        return this;
    }

    @Override
    public CriteriaFactory criteriaFactory() {
        return new CriteriaFactory(false);
    }
}
