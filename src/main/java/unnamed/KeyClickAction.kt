/*
 * A multi-role callback object: every instance carries a kind byte and two untyped slots, primary
 * and secondary, and their meaning depends on which constructor built it. Each callback casts
 * those slots straight to the types it expects, so calling a method on an instance built for a
 * different role fails with a ClassCastException. The roles include a cross-process file lock,
 * gradient color and position arrays, an EditText emoji watcher, and a connectivity monitor that
 * fans status out to Consumer listeners. Others are billing and network callbacks, dialog and game
 * click handlers, and preference-backed deep-link tracking. The preference methods check
 * CrashShield.crashingObjects first and send any Throwable to CrashShield.handleThrowable,
 * returning null instead of throwing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.BaseBundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvotix.activities.MainActivity
import com.norvotix.indonesian.R
import com.norvotix.widgets.textview.TextViewCustom
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Objects
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import unnamed.Diagnostics as CrashShield

/**
 * Among the callbacks, only onAction branches on kind. Every other override assumes the instance
 * came from the constructor matching its role and casts primary and secondary directly.
 */
class KeyClickAction : ViewClickHandler, NameChangeListener, jk5, FileEncoder, DialogCloseListener,
    ViewActionHandler, NetworkCallback, RequestCallback, ValueFlow, ConsumeListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which role this instance plays and how primary/secondary are read.
    val kind: Byte
    /**
     * The same field may hold a View, a Context, a FileChannel, an IntArray and more, depending on
     * the constructor, so every reader must cast to the type its writer stored.
     */
    var primary: Any? = null
    /**
     * The four-argument constructor fills the slots swapped: its first value lands here and its
     * second in primary.
     */
    var secondary: Any? = null

    companion object {
        /**
         * A kind 1 instance holding PointF(0,0) in primary and PointF(1,1) in secondary, built
         * once by the companion init block.
         */
        val empty: KeyClickAction
        val tertiary: TypedHelper = TypedHelper(5.toByte())
        @Volatile
        var instance: KeyClickAction? = null

        /**
         * Runs when the companion is first touched, so empty is set before any caller can read it.
         */
        init {
            val zero = android.graphics.PointF(0.0f, 0.0f)
            val one = android.graphics.PointF(1.0f, 1.0f)
            empty = KeyClickAction(zero, one, 1.toByte())
        }

        // Takes a file lock shared across processes; returns null if it cannot be acquired.
        fun acquire(context: Context): KeyClickAction? {
            // These are declared outside the try so the cleanup after the catches can release
            // whatever was acquired before a failure.
            var lock: FileLock? = null
            var channel: FileChannel? = null
            var error: Throwable? = null
            try {
                // The lock file sits in the app's private files directory, so every process of the
                // same app contends on the same file.
                val file = File(context.filesDir, "generatefid.lock")
                val opened = RandomAccessFile(file, "rw").channel
                channel = opened
                // FileChannel.lock() blocks until an exclusive lock on the whole file is granted,
                // which serializes processes. A second overlapping lock taken from the same JVM
                // throws OverlappingFileLockException instead.
                lock = opened.lock()
                // On success the channel goes into primary and the lock into secondary with kind
                // 14; release() reads them back in exactly this layout.
                return KeyClickAction(opened, lock, 14.toByte())
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                // Errors are caught as well, so they end in the logged null return rather than
                // propagating out of acquire.
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            // All three catch paths fall through to here, and the error is logged with its
            // throwable attached.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Cleanup swallows its own IOExceptions, so the error logged above stays the only one
            // reported.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            // Callers learn about a failure only through this null and must check for it.
            return null
        }
    }

    /**
     * Stores the slots in the order given, unlike the four-argument constructor.
     */
    constructor(primary: Any?, secondary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 7 captures this thread's Choreographer and Looper. Kind 10 builds a ValueBox seeded
     * from InitialState plus a DelegateAction of kind 11. Kind 22 leaves both slots null. Any
     * other kind gets a false AtomicBoolean and a LazyValue over PrefsProvider.
     */
    constructor(kind: Byte) {
        val lazyPrefs: LazyValue<*>
        this.kind = kind
        when (kind.toInt()) {
            7 -> {
                // Choreographer.getInstance() throws IllegalStateException when the calling thread
                // has no Looper, so kind 7 must be built on a looper thread.
                primary = Choreographer.getInstance()
                secondary = Looper.myLooper()
            }
            10 -> {
                val box = ValueBox()
                box.value = StateFactory.create(InitialState.VALUE)
                primary = box
                secondary = DelegateAction(11.toByte())
            }
            22 -> {
            }
            else -> {
                primary = AtomicBoolean(false)
                // getPreferences() casts this LazyValue's value to SharedPreferences. The
                // preference methods therefore work only on instances built through this default
                // branch.
                lazyPrefs = LazyValue(PrefsProvider.INSTANCE)
                secondary = lazyPrefs
            }
        }
    }

    /**
     * Kind 8: the source is placed in the holder before a SourceListener of kind 19 built around
     * that holder is attached to the source.
     */
    constructor(source: ObservableSource, filter: ResultFilter) {
        kind = 8
        val holder = SourceHolder()
        holder.source = source
        source.addListener(SourceListener(holder, 19.toByte()))
        primary = holder
        secondary = filter
    }

    /**
     * flag is never read, and the slots are filled in reverse. For example, (k, a, b, true) yields
     * primary = b and secondary = a.
     */
    constructor(kind: Byte, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        primary = second
        secondary = first
    }

    /**
     * Kind 24 in its view-animation form: the Animation goes in primary and secondary stays null.
     */
    constructor(animation: Animation) {
        kind = 24
        primary = animation
        secondary = null
    }

    /**
     * Kind 24 in its Animator form: primary stays null, so readers can tell the two forms apart by
     * which slot is set.
     */
    constructor(animator: Animator) {
        kind = 24
        primary = null
        val set = AnimatorSet()
        secondary = set
        // play() only adds the animator to the set; nothing here starts it.
        set.play(animator)
    }

    /**
     * Kind 25 builds parallel color and offset arrays sized by colors. Each colors element must be
     * a boxed Int and each positions element a boxed Float, or the casts throw.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 25
        val size = colors.size
        val colorArray = IntArray(size)
        val positionArray = FloatArray(size)
        primary = colorArray
        secondary = positionArray
        // Index i pairs colors[i] with positions[i]. For example, colors [c0, c1] with positions
        // [0.0, 1.0] gives primary [c0, c1] and secondary [0.0, 1.0].
        for (i in 0 until size) {
            colorArray[i] = colors[i] as Int
            positionArray[i] = positions[i] as Float
        }
    }

    /**
     * A two-stop gradient, with start at offset 0 and end at offset 1.
     */
    constructor(start: Int, end: Int) {
        kind = 25
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * A three-stop gradient where center sits at offset 0.5, so the offsets come out as 0.0, 0.5
     * and 1.0.
     */
    constructor(start: Int, center: Int, end: Int) {
        kind = 25
        primary = intArrayOf(start, center, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 21 attaches an EmojiState watcher to the field and installs one shared editable
     * factory.
     */
    constructor(editText: EditText) {
        kind = 21
        primary = editText
        val watcher = EmojiState(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the outer check skips the lock once a factory exists, and the
        // re-check inside the lock ensures racing threads create only one.
        if (WatcherEditableFactory.instance == null) {
            val lock = WatcherEditableFactory.LOCK
            synchronized(lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Looks up DynamicLayout's nested ChangeWatcher class reflectively without
                        // initializing it. If the lookup fails, watcherClass stays unset and the
                        // factory is published anyway.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every EditText built this way receives the same factory instance.
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 6 connectivity monitor: secondary is the Consumer list that notifyStatus walks, and
     * primary is the context that isConnected queries.
     */
    constructor(context: Context?) {
        kind = 6
        secondary = ArrayList<Consumer>()
        // The precondition is checked before any use, and the context!! below relies on it.
        Checks.checkState(context != null, "Context must be non-null")
        primary = context
        val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
        val application = context.applicationContext as Application
        // One AtomicBoolean is handed to both the lifecycle and the component callbacks, so both
        // work on the same flag.
        val appState = AtomicBoolean()
        application.registerActivityLifecycleCallbacks(ForegroundCallbacks(this, appState))
        application.registerComponentCallbacks(MemoryCallbacks(appState, 0.toByte()))
        // A null ConnectivityManager selects the broadcast-receiver path instead of the callback
        // API.
        if (connectivityManager != null) {
            // registerDefaultNetworkCallback needs API level 24; network events arrive through
            // DefaultNetworkWatcher.
            connectivityManager.registerDefaultNetworkCallback(DefaultNetworkWatcher(this, 1.toByte()))
        } else {
            // Fallback path that listens for the CONNECTIVITY_CHANGE broadcast.
            context.registerReceiver(ConnectivityReceiver(this), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    /**
     * Advances a four-step offer dialog. Steps 1 to 3 each set the next step, replace the title,
     * and show new bullet lines with an animation file. Step 4 finishes the dialog and posts event
     * 5. Any other step value does nothing.
     */
    override fun onNextClick(view: View) {
        val root = primary as View
        val dialog = secondary as OfferStepsDialog
        when (dialog.step.toInt()) {
            1 -> {
                // The step is bumped before the UI changes, so the next tap always lands in the
                // following case.
                dialog.step = 2
                (root.findViewById<View>(R.id.titleTxt) as TextViewCustom).text =
                    dialog.resources.getString(R.string.da_gi_of_ad_fa)
                val lines = ArrayList<String>()
                lines.add(dialog.resources.getString(R.string.fa_un_1))
                lines.add(dialog.resources.getString(R.string.fa_un_2))
                lines.add(dialog.resources.getString(R.string.fa_un_3))
                lines.add(dialog.resources.getString(R.string.fa_un_4))
                dialog.showStep(root, lines, "faves_premium_3x2.json")
            }
            2 -> {
                dialog.step = 3
                (root.findViewById<View>(R.id.titleTxt) as TextViewCustom).text =
                    dialog.resources.getString(R.string.da_gi_of_ad_ha)
                val lines = ArrayList<String>()
                lines.add(dialog.resources.getString(R.string.h_n_c_t3))
                lines.add(dialog.resources.getString(R.string.h_n_c_t4))
                lines.add(dialog.resources.getString(R.string.h_n_c_t5))
                dialog.showStep(root, lines, "handsfree_prem_3x2.json")
            }
            3 -> {
                dialog.step = 4
                (root.findViewById<View>(R.id.titleTxt) as TextViewCustom).text =
                    dialog.resources.getString(R.string.da_gi_of_ad_le)
                val lines = ArrayList<String>()
                lines.add(dialog.resources.getString(R.string.da_gi_of_ad_le_de_1))
                lines.add(dialog.resources.getString(R.string.da_gi_of_ad_le_de_2))
                lines.add(dialog.resources.getString(R.string.da_gi_of_ad_le_de_3))
                lines.add(dialog.resources.getString(R.string.da_gi_of_ad_le_de_4))
                dialog.showStep(root, lines, "all_levels_3x2.json")
                (root.findViewById<View>(R.id.nextBtn) as TextViewCustom).text =
                    dialog.resources.getString(R.string.da_gi_of_ad_bu_do)
            }
            4 -> {
                dialog.finish()
                AnalyticsLogger.post(5, AppEventBus.getInstance())
            }
        }
    }

    /**
     * Applies a rename to the first adapter row whose table matches case-insensitively and whose
     * itemId is equal. It replaces and refreshes that row, writes the name to the database and
     * syncs the table. With no adapter or no matching row, nothing is persisted.
     */
    override fun onNameChanged(name: String) {
        val item = primary as CustomListItem
        item.name = name
        val adapter = ((secondary as ListPage).host as ListHost).adapter as CustomListAdapter?
        if (adapter != null) {
            val items = adapter.items
            for (i in 0 until items.size) {
                if (item.table.equals((items[i] as CustomListItem).table, ignoreCase = true) &&
                    item.itemId == (items[i] as CustomListItem).itemId
                ) {
                    items[i] = item
                    adapter.notifyItemChanged(i, item)
                    val args = arrayOfNulls<String>(4)
                    val helper = adapter.helper
                    val table = item.table
                    val parentId = adapter.parentId
                    val context = helper.context as Context?
                    val database = DatabaseManager.getInstance(context)
                    val values = ContentValues()
                    values.put("name", item.name)
                    // The where clause below excludes rows whose sync is 2, so such a row keeps
                    // its old name in the database while the list shows the new one.
                    values.put("sync", 0)
                    val tableName = item.table
                    // The arguments fill the four placeholders in order: courseID, parentID,
                    // itemID and typeID.
                    args[0] = helper.courseId.toString()
                    args[1] = parentId.toString()
                    args[2] = item.itemId.toString()
                    args[3] = item.typeId.toString()
                    database.update(
                        tableName, values,
                        "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", args
                    )
                    // The renamed table is reported to the helper after the update, then a
                    // SyncHelper is started for the same table.
                    helper.onItemRenamed(parentId, table)
                    SyncHelper(context).sync(table)
                    // Returns after the first match, so any later duplicate rows are left
                    // untouched.
                    return
                }
            }
        }
    }

    /**
     * Product-details callback. When result.a is 0 and the list is non-empty, it builds
     * ProductInfo entries ordered by the requested ids in primary. Any other outcome reports error
     * 3.
     */
    override fun c(result: c70, response: g04) {
        val manager = secondary as BillingManager
        val products = response.b as List<*>
        if (result.a == 0 && !products.isEmpty()) {
            try {
                val list = ArrayList<ProductInfo>()
                val languageId = AppUtils.getCourseId(manager.contextRef.get() as Context?)
                val productIds = primary as ArrayList<*>
                // Loops over ids times products, matching ignoring case. An id with no product
                // adds nothing, and an id matching two products adds both.
                for (id in productIds) {
                    val productId = id as String
                    for (details in products) {
                        details as ik5
                        if (details.c.equals(productId, ignoreCase = true)) {
                            list.add(ProductInfo(languageId, details))
                        }
                    }
                }
                val request = manager.callbacks
                if (request != null) {
                    val listener = request.listener as ProductsListener?
                    if (listener != null) {
                        listener.onProducts(list)
                        // The listener is cleared after one delivery, so it receives products at
                        // most once.
                        manager.callbacks.listener = null
                    }
                }
                return
            } catch (e: JSONException) {
                Objects.requireNonNull(e.message)
                e.printStackTrace()
                return
            }
        }
        // For example, result.a = 7 produces the message "Error Code 7".
        manager.dispatchError(3, "Error Code " + result.a)
    }

    /**
     * Pulls an fbc string from a JSON object in the utm_content parameter of a raw query string.
     * For example, utm_content=%7B%22fbc%22%3A%22abc%22%7D decodes to {"fbc":"abc"} and returns
     * abc.
     */
    fun getFbc(query: String): String? {
        if (!CrashShield.crashingObjects.contains(this)) {
            try {
                if (query.length != 0) {
                    try {
                        val queryParameter = Uri.Builder().scheme("https").authority("localhost").encodedQuery(query)
                            .build().getQueryParameter("utm_content")
                        if (queryParameter != null) {
                            val value = JSONObject(queryParameter).opt("fbc")
                            // A non-string or empty fbc, a missing parameter and JSON parse
                            // errors, which the inner catch swallows, all end in null.
                            val fbc: String? = if (value is String) value else null
                            if (fbc != null && fbc.length > 0) {
                                return fbc
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return null
            }
        }
        return null
    }

    /**
     * Unwraps the bitmap from the resource's BitmapDrawable, wraps it with the cache from primary,
     * and delegates to the encoder. A resource holding any other drawable type fails the cast.
     */
    override fun e(data: Any, file: File, options: LoadOptions): Boolean {
        val resource = data as ImageResource
        val encoder = secondary as BitmapFileEncoder
        val bitmap: Bitmap = (resource.get() as BitmapDrawable).bitmap
        val cache = primary as BitmapCache?
        return encoder.encode(CachedBitmapResource(cache, bitmap), file, options)
    }

    /**
     * Click handler for several roles, chosen by kind. Every branch returns false.
     */
    override fun onAction(view: View): Boolean {
        var visibleLeft: View? = null
        return when (kind.toInt()) {
            // Hint button: marks the hint as used, then selects a pair automatically. If exactly
            // one item is visible in each column, that left item is clicked. Otherwise random
            // visible pairs are drawn. Either way the button is disabled and handed to a
            // DelayedAction posted 500 ms later.
            12 -> {
                val button: View = primary as ImageView
                val fragment = secondary as MatchingFragment
                if (fragment.canUseHint()) {
                    fragment.hintUsed = true
                    val hintState = fragment.hintState
                    // hintState becomes 2 unless it is 0: for example, 1 becomes 2, while 0 stays
                    // 0.
                    fragment.hintState = if (hintState != 0) 2 else hintState
                    fragment.setHintMode(2)
                    val leftColumn: ViewGroup? = fragment.leftColumn
                    if (leftColumn != null && leftColumn.childCount > 0) {
                        val rightColumn: ViewGroup? = fragment.rightColumn
                        if (rightColumn != null && rightColumn.childCount > 0) {
                            var leftCount = 0
                            // visibility 0 is View.VISIBLE. selectedLeft and selectedRight end as
                            // the tags of the last visible child in each column.
                            for (i in 0 until fragment.leftColumn.childCount) {
                                if (fragment.leftColumn.getChildAt(i).visibility == 0) {
                                    visibleLeft = fragment.leftColumn.getChildAt(i)
                                    leftCount++
                                    fragment.selectedLeft = visibleLeft.tag as Int
                                }
                            }
                            var rightCount = 0
                            for (i in 0 until fragment.rightColumn.childCount) {
                                if (fragment.rightColumn.getChildAt(i).visibility == 0) {
                                    rightCount++
                                    fragment.selectedRight = fragment.rightColumn.getChildAt(i).tag as Int
                                }
                            }
                            if (leftCount == 1 && rightCount == 1) {
                                visibleLeft!!.callOnClick()
                            } else {
                                // Try random visible pairs until one is clicked, giving up after 1000 tries.
                                var attempts = 0
                                var searching = true
                                while (searching) {
                                    attempts++
                                    val leftIndex = Random().nextInt(fragment.leftColumn.childCount)
                                    val leftChild = fragment.leftColumn.getChildAt(leftIndex)
                                    run pick@{
                                        if (leftChild.visibility == 0) {
                                            val leftTag = leftChild.tag as Int
                                            val rightIndex = Random().nextInt(fragment.rightColumn.childCount)
                                            val rightChild = fragment.rightColumn.getChildAt(rightIndex)
                                            if (rightChild.visibility == 0) {
                                                val rightTag = rightChild.tag as Int
                                                // A pair with different tags is accepted only if
                                                // some active pair has the same left and right
                                                // texts, ignoring case, unless either column has a
                                                // single visible item left. A pair with equal tags
                                                // is accepted without that check.
                                                if (leftTag != rightTag) {
                                                    try {
                                                        val leftText = fragment.getPair(leftTag).leftText.trim()
                                                        val rightText = fragment.getPair(rightTag).rightText.trim()
                                                        if (MatchingFragment.countVisible(fragment.leftColumn) != 1 &&
                                                            MatchingFragment.countVisible(fragment.rightColumn) != 1
                                                        ) {
                                                            var found = false
                                                            for (candidate in fragment.pairs) {
                                                                val pair = candidate as WordPair
                                                                if (fragment.activeIds.contains(pair.id) &&
                                                                    pair.leftText.equals(leftText, ignoreCase = true) &&
                                                                    pair.rightText.equals(rightText, ignoreCase = true)
                                                                ) {
                                                                    found = true
                                                                    break
                                                                }
                                                            }
                                                            if (!found) {
                                                                // return@pick leaves only the run block, so the
                                                                // while loop continues with a fresh random draw.
                                                                return@pick
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        return@pick
                                                    }
                                                }
                                                fragment.selectedLeft = leftTag
                                                fragment.selectedRight = rightTag
                                                // The click happens only when findOption returns a
                                                // view; a null option keeps the loop searching.
                                                val option = fragment.findOption(leftTag, true)
                                                if (option != null) {
                                                    option.callOnClick()
                                                    searching = false
                                                }
                                            }
                                        }
                                    }
                                    // The cap ends the loop when no qualifying pair is ever drawn,
                                    // such as when neither column has a usable visible child.
                                    if (attempts > 1000) {
                                        searching = false
                                    }
                                }
                            }
                        }
                    }
                    button.isEnabled = false
                    // Handler() binds to the calling thread's Looper, so this branch must run on a
                    // looper thread such as the UI thread.
                    Handler().postDelayed(DelayedAction(13.toByte(), this, button, false), 500L)
                }
                false
            }
            11 -> {
                applySelection()
                false
            }
            15 -> {
                (secondary as GoalState).bindPage(primary as View?, 0)
                false
            }
            // Kind 18 detaches the panel's popup-state listeners and cancels the countdown timer,
            // so neither fires after close. It then closes the popup, dims the clicked view to
            // half alpha and starts the free trial with the offer in primary. A ViewAction of kind
            // 26 is set as the purchase listener.
            18 -> {
                val popup = secondary as ChallengeDialogHandler
                val panel = popup.panel as PanelHolder?
                if (panel != null) {
                    val content = panel.content as PanelContent?
                    if (content != null) {
                        val state = (content.action as DelayedAction).target as PopupState
                        state.listener = null
                        state.callback = null
                    }
                }
                val timerHolder = popup.session as OpenGoalListener?
                if (timerHolder != null) {
                    val timer: CountDownTimer? = timerHolder.timer as OfferCountDownTimer?
                    if (timer != null) {
                        timer.cancel()
                    }
                }
                popup.close(false)
                val activity = popup.activity as MainActivity?
                val offer = primary as TrialOffer?
                val manager = BillingManager.getInstance(activity)
                view.alpha = 0.5f
                manager.startFreeTrial(activity, offer)
                manager.setPurchaseListener(ViewAction(view, 26.toByte()))
                false
            }
            else -> {
                val action = primary as ConnectAction
                val fragment: BaseFragment = secondary as SettingsFragment
                if (fragment.context != null) {
                    if (AppUtils.getConnectionType(fragment.context) != 0) {
                        val delegate = DelegateAction(this, action, 28.toByte())
                        var holder = action.listenerHolder as ListenerHolder?
                        if (holder == null) {
                            holder = ListenerHolder(9.toByte())
                            action.listenerHolder = holder
                        }
                        holder.listener = delegate
                        action.start(fragment.context)
                    } else {
                        AlertDialogBuilder().show(
                            fragment.context, fragment.getString(R.string.internet_connection_title),
                            fragment.getString(R.string.internet_connection_message)
                        )
                    }
                }
                false
            }
        }
    }

    /**
     * Returns the stored inbound_url only while InboundUrlFlag is enabled. When the flag is off,
     * when this object is listed in crashingObjects, or after any failure, it returns null.
     */
    fun getInboundUrl(): String? {
        return if (CrashShield.crashingObjects.contains(this)) {
            null
        } else try {
            if (!InboundUrlFlag.isEnabled()) {
                null
            } else {
                getStoredString("inbound_url")
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            null
        }
    }

    /**
     * When getPreferences() returns null, the !! throws; the catch reports that to CrashShield and
     * returns null.
     */
    fun getStoredString(key: String?): String? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        return try {
            getPreferences()!!.getString(key, null)
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            null
        }
    }

    /**
     * Both listeners are cleared first so the popup state stops calling back. The screen for id
     * opens only when confirmed is true.
     */
    override fun onClosed(id: Int, confirmed: Boolean) {
        val state = secondary as PopupState
        state.closeListener = null
        state.listener = null
        if (confirmed) {
            ScreenLauncher(16.toByte()).open(primary as MainActivity?, id, false)
        }
    }

    /**
     * Returns 2 for any options.
     */
    fun getEncodeStrategy(options: LoadOptions): Int {
        return 2
    }

    /**
     * Clears the same two listeners as onClosed, then refreshes the premium state on the activity
     * in primary.
     */
    override fun onDismissed() {
        val state = secondary as PopupState
        state.closeListener = null
        state.listener = null
        (primary as MainActivity).updatePremiumState()
    }

    /**
     * Every preference read and write in this class goes through here. The result is non-null only
     * when secondary is a LazyValue whose value is SharedPreferences, as on the default branch of
     * the kind constructor.
     */
    fun getPreferences(): SharedPreferences? {
        return if (CrashShield.crashingObjects.contains(this)) {
            null
        } else try {
            (secondary as LazyValue<*>).value as SharedPreferences
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            null
        }
    }

    // Runs the start block through a safe collector, then forwards the upstream flow.
    override suspend fun collect(collector: ValueCollector) {
        // The wrapper pairs the caller's collector with the current coroutine context.
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            (primary as suspend (ValueCollector) -> Unit).invoke(safeCollector)
        } finally {
            // The finally releases the wrapper even when the start block throws. The upstream flow
            // is then collected with the original collector rather than the wrapper.
            safeCollector.releaseIntercepted()
        }
        (secondary as ValueFlow).collect(collector)
    }

    /**
     * Records attribution from the launching intent's data URI: campaign ids, the fbclid value as
     * click_id, and the whole URI as inbound_url while tracking is enabled. Each step has its own
     * try, so a failure in one still lets the later ones run.
     */
    fun trackDeepLink(activity: Activity) {
        val crashingObjects = CrashShield.crashingObjects
        if (!crashingObjects.contains(this)) {
            try {
                val uri: Uri? = activity.intent.data
                if (uri != null) {
                    val intent = activity.intent
                    saveCampaignIds(intent, uri)
                    if (!crashingObjects.contains(this)) {
                        try {
                            val queryParameter = uri.getQueryParameter("fbclid")
                            // Only a present, non-empty fbclid overwrites the stored click_id.
                            if (queryParameter != null && queryParameter.length != 0) {
                                getPreferences()!!.edit().putString("click_id", queryParameter).apply()
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                        }
                    }
                    if (!CrashShield.crashingObjects.contains(this)) {
                        try {
                            val s: String = uri.toString()
                            // An empty URI string stores nothing; apply() writes asynchronously.
                            if (s.length != 0) {
                                val registry = FeatureRegistry.INSTANCE
                                if (InboundUrlTracking.isEnabled()) {
                                    getPreferences()!!.edit().putString("inbound_url", s).apply()
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(this, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(this, e)
                return
            }
        }
    }

    /**
     * Hides the progress indicator and shows the unexpected-error message. The context comes from
     * a WeakReference, so it is null if the referent has already been collected.
     */
    override fun onRequestError(error: RequestError) {
        val activity = (secondary as PromoCodeRequest).activity
        activity.hideProgress()
        AppUtils.showMessage(
            (primary as WeakReference<*>).get() as Context?,
            activity.resources.getString(R.string.promo_code_result_unexpected_error_code)
        )
    }

    /**
     * Stops the spinner at once. When no sync is running, it clears cached progress, marks
     * progress as not loaded and restarts the progress sync with a RefreshCallback. The sync
     * object and its callback holder are created on the first refresh.
     */
    override fun onRefresh() {
        val fragment = secondary as CourseProgressFragment
        if (fragment.context != null) {
            (primary as SwipeRefreshLayout).isRefreshing = false
            if (!((fragment.context as BaseActivity).application as com.norvotix.activities.Application).isSyncing) {
                val languageId = AppUtils.getLanguageId(fragment.context)
                val cache = ProgressCache.INSTANCE
                ProgressCache.clear(fragment.context)
                PreferenceStore.setProgressLoaded(fragment.context, languageId, fragment.courseIds, false)
                var sync = fragment.progressSync
                if (sync == null) {
                    sync = ProgressSync()
                    fragment.progressSync = sync
                }
                val callback = RefreshCallback(this, languageId)
                var holder = sync.callbackHolder
                if (holder == null) {
                    holder = CallbackHolder(25.toByte())
                    sync.callbackHolder = holder
                }
                holder.callback = callback
                sync.start(fragment.context, languageId, fragment.courseIds, 1)
            }
        }
    }

    /**
     * The failure is handed to the callback executor, so the callback in primary runs on that
     * executor rather than the calling thread.
     */
    override fun onFailure(call: Call, error: Throwable) {
        val executor: Executor = (secondary as CallbackExecutor).callbackExecutor
        val callback = primary as NetworkCallback?
        executor.execute(CallbackRunnable(this, callback, error))
    }

    /**
     * Responses go through the same executor as failures, so both outcomes reach the callback on
     * one thread policy.
     */
    override fun onComplete(call: Call, response: Response) {
        val executor: Executor = (secondary as CallbackExecutor).callbackExecutor
        val callback = primary as NetworkCallback?
        executor.execute(CallbackRunnable(this, callback, response, 10.toByte()))
    }

    /**
     * Saves the first product id and passes the purchase to the manager, but only while the
     * manager's context reference is still alive.
     */
    override fun onConsumeResponse(result: BillingOutcome, value: String) {
        val purchase = primary as PurchaseResult
        val manager = secondary as BillingManager
        if (manager.contextRef.get() != null) {
            val productId = purchase.getProducts()[0] as String
            PreferenceStore.savePurchasedProduct(
                manager.contextRef.get() as Context?,
                purchase.getProducts()[0] as String
            )
            manager.handlePurchase(purchase)
        }
    }

    /**
     * Uses activeNetworkInfo; a null value means there is no active network and the result is
     * false.
     */
    fun isConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((primary as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Writes the selected cell's letter into the cell at currentPos (row, column), then advances
     * the column. For example, in a five-cell row, column 3 moves to 4. At column 4 it stays put
     * and fades the confirm button to full alpha over 250 ms if that button is dimmed.
     */
    fun applySelection() {
        val fragment = secondary as ChallengeGameFragment
        fragment.restoreClearButton()
        // Bounds checks keep a currentPos that is past the last row or cell from indexing out of
        // range.
        if (fragment.currentPos[0] < fragment.rows.size) {
            val position = fragment.currentPos
            if (position[1] < (fragment.rows[position[0]] as KeyRow).cells.size) {
                ((fragment.rows[fragment.currentPos[0]] as KeyRow).cells[fragment.currentPos[1]] as Cell).state = 0
                val slot = (fragment.rows[fragment.currentPos[0]] as KeyRow).cells[fragment.currentPos[1]] as Cell
                val selected = primary as Cell
                slot.letter = selected.letter
                val text = selected.letter
                val current = fragment.currentPos
                fragment.setLetter(current[0], current[1], text)
            }
        }
        if (fragment.currentPos[0] < fragment.rows.size) {
            val position = fragment.currentPos
            if (position[1] < (fragment.rows[position[0]] as KeyRow).cells.size - 1) {
                fragment.currentPos[1]++
                return
            }
            if (fragment.context != null) {
                val root = fragment.rootView
                if (root != null) {
                    val confirmButton = root.findViewById<View>(R.id.confirmBtn)
                    if (confirmButton != null && confirmButton.alpha < 1.0f) {
                        AnimUtils.fadeTo(confirmButton, 1.0f, 250L)
                    }
                }
            }
        }
    }

    /**
     * campaign_ids come first from the al_applink_data JSON query parameter and fall back to the
     * intent's bundle extra with the same name. A value is stored only when one of the two sources
     * yields it.
     */
    fun saveCampaignIds(intent: Intent, uri: Uri) {
        if (CrashShield.crashingObjects.contains(this)) {
            return
        }
        try {
            val contains = CrashShield.crashingObjects.contains(this)
            var campaignIds: String? = null
            if (!contains) {
                try {
                    val queryParameter = uri.getQueryParameter("al_applink_data")
                    if (queryParameter != null) {
                        try {
                            // getString throws when the key is missing, and the empty catch leaves
                            // campaignIds null so the bundle fallback is tried.
                            campaignIds = JSONObject(queryParameter).getString("campaign_ids")
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(this, e)
                }
            }
            if (campaignIds == null) {
                var fromExtras: String? = null
                if (!CrashShield.crashingObjects.contains(this)) {
                    try {
                        val bundleExtra: BaseBundle? = intent.getBundleExtra("al_applink_data")
                        if (bundleExtra != null) {
                            fromExtras = bundleExtra.getString("campaign_ids")
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(this, e)
                    }
                }
                campaignIds = fromExtras
            }
            if (campaignIds != null) {
                getPreferences()!!.edit().putString("campaign_ids", campaignIds).apply()
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Holds the list's monitor while notifying, so every Consumer runs under that lock. REACHABLE
     * is sent for true and UNREACHABLE for false.
     */
    fun notifyStatus(reachable: Boolean) {
        synchronized(secondary as ArrayList<*>) {
            val listeners = secondary as ArrayList<*>
            for (listener in listeners) {
                (listener as Consumer).accept(if (reachable) NetworkStatus.REACHABLE else NetworkStatus.UNREACHABLE)
            }
        }
    }

    /**
     * Reports only the reachable case; entering the foreground while offline sends nothing.
     */
    fun onForeground() {
        DebugLog.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isConnected()) {
            notifyStatus(true)
        }
    }

    /**
     * Expects the kind 14 layout from acquire(). The lock is released before the channel closes,
     * and an IOException from release skips the close.
     */
    fun release() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }
}
