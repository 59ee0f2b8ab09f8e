/*
 * A single class plays many unrelated roles, chosen by the kind byte set in each constructor. It
 * keeps all of its state in four untyped slots, and what each slot means changes with that kind.
 * Each constructor fills the slots for one role, and the methods for that role cast the slots back
 * to the types that constructor stored, so calling a method built for another role would fail on
 * those casts. The roles include building a platform notification, a disk cache with per-key write
 * locks, a queue of timed display records driven by a main-looper Handler, a sorted tree builder,
 * container loading over a list of fallback sources, and billing, sign-in, quiz and camera
 * callbacks. Methods shared by several roles, such as onResponse and handleClick, branch on kind.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.hardware.camera2.CaptureResult
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.RemoteViews

import androidx.core.graphics.drawable.IconCompat
import androidx.work.impl.WorkDatabase_Impl

import com.norvotix.indonesian.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.mlkit.nl.translate.internal.TranslateJni

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many listener interfaces at once. Only the methods that match the constructor used
 * find slots of the right type.
 */
class MultiTaskHandler : TouchListener, DiskCacheStore, BillingConnectionListener, ResponseListener, ItemsResultListener, CameraQuirk,
    MessageListener, Continuation<Any, Any> {
    /**
     * Role selector, fixed at construction. In onResponse, 8 picks the special branch, and in
     * handleClick, 1 does; any other value takes the default branch in both.
     */
    @JvmField
    val kind: Byte
    /**
     * First general slot. Depending on kind, it holds the application context (20), the key hasher
     * (6), the lock object for display records, the sorted key list (11) or the evaluator (19).
     */
    @JvmField
    var first: Any? = null
    /**
     * Second slot. Depending on kind, it holds the main-looper Handler, the cache directory, the
     * ServiceHelper, the Notification.Builder or a child script scope.
     */
    @JvmField
    var second: Any? = null
    /**
     * Third slot. Depending on kind, it holds the current DisplayRecord, the write-lock registry,
     * the in-memory container cache, the head of the built node chain or the root script scope.
     */
    @JvmField
    var third: Any? = null
    /**
     * Fourth slot. It is often a value filled later or queued: the opened disk store, the next
     * DisplayRecord, the tail of the node chain, the camera flag or the scheduled-load map.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Only the translator is kept, in fourth. loadRapidResponseFiles later fills first to third
     * with the paths of the files it finds.
     */
    constructor(translator: TranslateJni) {
        this.kind = 21
        this.fourth = translator
    }

    /**
     * Note the argument order. The leading parameter ends up in fourth, and the other three values
     * go into first to third.
     */
    constructor(last: Any?, firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Byte) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = last
    }

    /**
     * Stores the four values in the order given. The Boolean only tells this overload apart from
     * the previous one and is never read.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, kind: Byte, inOrder: Boolean) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
    }

    /**
     * Sets up container loading. fetchFromSource reads the in-memory cache map from third and the
     * per-container scheduled-load map from fourth; both start empty.
     */
    constructor(context: Context) {
        this.kind = 20
        val map = HashMap<Any?, Any?>()
        val service = ServiceHelper(context)
        this.third = HashMap<Any?, Any?>()
        first = context.applicationContext
        second = service
        fourth = map
    }

    /**
     * Keeps the database in first, with one insertion adapter and two query statements built on
     * it. The byte passed to each one tells them apart.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        first = database
        second = InsertionAdapter(database, 4.toByte())
        third = QueryStatement(database, 2.toByte())
        fourth = QueryStatement(database, 3.toByte())
    }

    /**
     * Kind 19 sets up a script runtime. Every other kind gets a plain lock object in first and a
     * main-looper Handler in second, which is the layout the display-record methods and
     * getInstance rely on.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            19 -> {
                val evaluator = Evaluator(7.toByte())
                first = evaluator
                val scope = RuntimeScope(null, evaluator)
                third = scope
                second = scope.createChild()
                val registry = ModuleRegistry()
                fourth = registry
                // require is defined in the root scope with the same registry that fourth holds.
                // The platform module is then registered in that registry under internal.platform.
                scope.define("require", RequireFunction(registry))
                val platform: PlatformModule = PlatformModule.instance
                registry.modules.put("internal.platform", platform)
                scope.define("runtime.counter", NumberValue(0.0))
            }
            else -> {
                first = Any()
                // MessageCallback is the Handler's callback, so the timeout messages that
                // scheduleTimeout posts to this Handler reach it on the main thread.
                second = Handler(Looper.getMainLooper(), MessageCallback(this, 2.toByte()))
            }
        }
    }

    /**
     * Leaves every slot null; only kind is set.
     */
    constructor(kind: Byte, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Disk cache role. getCachedFile and putInCache turn keys into strings with first and
     * serialize writers per key with the registry in third. getDiskCache opens the store in
     * second's directory on first use and keeps it in fourth.
     */
    constructor(directory: File) {
        this.kind = 6
        this.third = WriteLockRegistry(21.toByte())
        second = directory
        this.first = KeyHasher(15.toByte())
    }

    /**
     * Camera quirk role. fourth holds a LazyValue built over this instance, and both evaluate and
     * shouldSkip read its value as a Boolean.
     */
    constructor(session: CameraSession, lookup: CameraLookup, calculator: ZoomCalculator) {
        this.kind = 15
        this.first = session
        this.second = lookup
        this.third = calculator
        this.fourth = LazyValue(LazyInit(this, 25.toByte()))
    }

    /**
     * The context is held strongly in second and weakly in first. onItemsLoaded checks the weak
     * copy before it posts to the UI thread.
     */
    constructor(loader: ListLoader, context: Context, progress: GcTask) {
        this.kind = 14
        this.second = context
        this.third = progress
        this.fourth = loader
        this.first = WeakReference(context)
    }

    /**
     * third starts as EmptyMarker.instance rather than null, and first holds the source.
     */
    constructor(source: SourceSpec) {
        this.kind = 2
        first = source
        second = null
        third = EmptyMarker.instance
        fourth = null
    }

    /**
     * Tree builder state: keys in first and values in second. third and fourth start null and
     * become the head and tail of the chain that appendChunk builds.
     */
    constructor(keys: MutableList<Any?>, values: Map<Any?, Any?>) {
        this.kind = 11
        first = keys
        second = values
    }

    /**
     * The last two arguments go into fourth and third, the reverse of their slot numbering.
     */
    constructor(url: URL, options: RequestOptions, fourthValue: String?, thirdValue: String?) {
        this.kind = 4
        this.first = url
        this.second = options
        this.fourth = fourthValue
        this.third = thirdValue
    }

    /**
     * Copies a NotificationConfig and its base Notification onto a new Notification.Builder in
     * second. It keeps the context in first, the config in third and a separate extras Bundle in
     * fourth. Order matters here. Actions, people and car extensions are written into
     * config.extras before setExtras is called. The channel and silent overrides come last, so
     * they replace the sound, vibration and defaults copied earlier.
     */
    constructor(config: NotificationConfig) {
        this.kind = 10
        ArrayList<Any?>()
        this.fourth = Bundle()
        this.third = config
        val context = config.context
        val invisibleActions: ArrayList<*> = config.invisibleActions

        this.first = context
        val channelId = config.channelId
        val builder = Notification.Builder(context, channelId)
        this.second = builder
        val notification: Notification = config.notification
        // Ongoing, only-alert-once, auto-cancel and the high-priority argument of
        // setFullScreenIntent are each read from one bit of notification.flags. Each is on when
        // its bit is set.
        builder.setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0)
            .setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(config.contentTitle)
            .setContentText(config.contentText)
            .setContentInfo(null)
            .setContentIntent(config.contentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(config.number)
            .setProgress(0, 0, false)
        // A missing large icon passes null to setLargeIcon.
        val largeIcon: IconCompat? = config.largeIcon
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.toIcon(context))
        builder.setSubText(config.subText)
            .setUsesChronometer(false)
            .setPriority(config.priority)
        val actions: ArrayList<*> = config.actions
        val size: Int = actions.size
        var index = 0

        // Each config action becomes a platform Notification.Action and is added to the builder in
        // list order.
        while (index < size) {
            val action = actions[index] as NotificationActionConfig
            index++
            var icon: IconCompat? = action.icon
            // An action with no icon but a nonzero resource id gets an icon made from that id. The
            // icon is written back to action.icon, so the invisible-actions loop below reuses it
            // instead of making another.
            if (icon == null) {
                val iconRes: Int = action.iconRes
                if (iconRes != 0) {
                    icon = IconCompat.createWithResource(null, "", iconRes)
                    action.icon = icon
                }
            }
            val extras = action.extras
            val platformIcon: Icon? = if (icon != null) icon.toIcon(null) else null
            val title: CharSequence? = action.title
            val intent: PendingIntent? = action.actionIntent
            val actionBuilder = Notification.Action.Builder(platformIcon, title, intent)
            // The action's extras are copied before the support keys are added, so the action's
            // own Bundle keeps its values. The same settings are also applied to the action
            // builder directly.
            val actionExtras = Bundle(extras)
            actionExtras.putBoolean("android.support.allowGeneratedReplies", true)
            actionBuilder.setAllowGeneratedReplies(true)
            actionExtras.putInt("android.support.action.semanticAction", 0)
            actionBuilder.setSemanticAction(0)
            actionBuilder.setContextual(false)
            // applyApi31Options is called only on API 31 and newer.
            if (Build.VERSION.SDK_INT >= 31) {
                ActionBuilderCompat.applyApi31Options(actionBuilder)
            }
            actionExtras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            actionBuilder.addExtras(actionExtras)
            (this.second as Notification.Builder).addAction(actionBuilder.build())
        }
        // Config extras are merged into the separate Bundle in fourth. The builder itself only
        // receives config.extras later, through setExtras.
        val extras: Bundle? = config.extras
        if (extras != null) {
            (this.fourth as Bundle).putAll(extras)
        }
        (this.second as Notification.Builder).setShowWhen(config.showWhen)
        (this.second as Notification.Builder).setLocalOnly(config.localOnly)
        (this.second as Notification.Builder).setGroup(null)
        (this.second as Notification.Builder).setSortKey(null)
        (this.second as Notification.Builder).setGroupSummary(false)
        (this.second as Notification.Builder).setCategory(null)
        (this.second as Notification.Builder).setColor(config.color)
        (this.second as Notification.Builder).setVisibility(config.visibility)
        (this.second as Notification.Builder).setPublicVersion(null)
        (this.second as Notification.Builder).setSound(notification.sound, notification.audioAttributes)

        // Each entry of people is cast to String and added. A null or empty list adds nobody.
        val people: ArrayList<*>? = config.people
        if (people != null && !people.isEmpty()) {
            val count = people.size
            for (personIndex in 0 until count) {
                val person: String = people[personIndex] as String

                (this.second as Notification.Builder).addPerson(person)
            }
        }
        // Invisible actions are stored under the car extensions key of config.extras. With none,
        // this block is skipped and the extras stay as they were.
        if (invisibleActions.size > 0) {
            var configExtras = config.extras

            if (configExtras == null) {
                configExtras = Bundle()
                config.extras = configExtras
            }
            // A missing car extensions Bundle starts empty. A copy is taken now so that fourth
            // gets its own Bundle carrying the same invisible actions.
            var carExtensions = configExtras.getBundle("android.car.EXTENSIONS")

            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            var actionIndex = 0

            while (actionIndex < invisibleActions.size) {
                // Actions are keyed by their decimal position, so the first is stored under "0",
                // the second under "1", and so on.
                val key = Integer.toString(actionIndex)
                val action = invisibleActions[actionIndex] as NotificationActionConfig
                val actionBundle = Bundle()
                var icon = action.icon

                if (icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        icon = IconCompat.createWithResource(null, "", iconRes)
                        action.icon = icon
                    }
                }
                val actionExtras = action.extras

                // Only the icon's resource id is stored here; a missing icon is stored as 0.
                actionBundle.putInt("icon", if (icon != null) icon.getResId() else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val extrasCopy = Bundle(actionExtras)
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", true)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
                actionIndex++
            }
            // The same actionsBundle goes into both the original car extensions and the copy.
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)

            var latestExtras = config.extras

            if (latestExtras == null) {
                latestExtras = Bundle()
                config.extras = latestExtras
            }
            // The updated car extensions are written back into config.extras, which setExtras then
            // hands to the builder. The copy goes into fourth.
            latestExtras.putBundle("android.car.EXTENSIONS", carExtensions)
            (this.fourth as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        (this.second as Notification.Builder).setExtras(config.extras)
        (this.second as Notification.Builder).setRemoteInputHistory(null as Array<CharSequence>?)
        // Custom views are applied only when present; a null view leaves the content set earlier
        // in place.
        val contentView: RemoteViews? = config.contentView
        if (contentView != null) {
            (this.second as Notification.Builder).setCustomContentView(contentView)
        }
        val bigContentView: RemoteViews? = config.bigContentView
        if (bigContentView != null) {
            (this.second as Notification.Builder).setCustomBigContentView(bigContentView)
        }
        (this.second as Notification.Builder).setBadgeIconType(0)
        (this.second as Notification.Builder).setSettingsText(null)
        (this.second as Notification.Builder).setShortcutId(null)
        (this.second as Notification.Builder).setTimeoutAfter(0L)
        (this.second as Notification.Builder).setGroupAlertBehavior(0)
        if (config.colorizedSet) {
            (this.second as Notification.Builder).setColorized(config.colorized)
        }
        // With a channel id, the builder's sound, defaults, lights and vibration are reset,
        // replacing what was copied from the base notification. Without a channel id, they stay.
        if (!TextUtils.isEmpty(config.channelId)) {
            (this.second as Notification.Builder).setSound(null)
                .setDefaults(0)
                .setLights(0, 0, 0)
                .setVibrate(null)
        }

        // The config must have no extra entries. If its iterator has any element, construction
        // stops with the error from ErrorHelpers.unexpectedElement.
        val iterator = config.extraEntries.iterator()
        if (iterator.hasNext()) {
            throw ErrorHelpers.unexpectedElement(iterator)
        }
        (this.second as Notification.Builder).setAllowSystemGeneratedContextualActions(config.allowSystemActions)
        (this.second as Notification.Builder).setBubbleMetadata(null)
        // Silent mode removes vibration and sound and clears the lowest two bits of
        // notification.defaults, so for example 7 becomes 4. That mask is written back to both the
        // notification and the builder.
        if (config.silent) {
            (this.second as Notification.Builder).setVibrate(null)
            (this.second as Notification.Builder).setSound(null)
            notification.defaults = notification.defaults and 3.inv()
            val defaults = notification.defaults
            (this.second as Notification.Builder).setDefaults(defaults)
            // The checked text is always null, so silent mode always sets the group to "silent"
            // and then sets a group alert behavior of 1.
            if (TextUtils.isEmpty(null as CharSequence?)) {
                (this.second as Notification.Builder).setGroup("silent")
            }
            (this.second as Notification.Builder).setGroupAlertBehavior(1)
        }
    }

    /**
     * Checks the product list in third and builds a BillingFlowConfig from it. first supplies the
     * account id, second the profile id and fourth the update parameters. It returns null when the
     * list is null, empty or contains a null entry. Problems with the update parameters are only
     * reported; the config is still returned, with updateInfo left null.
     */
    fun buildParams(): BillingFlowConfig? {
        val products = third as ArrayList<*>?
        var updateInfo: UpdateInfo? = null
        if (products != null && !products.isEmpty()) {
            val items = third as ArrayList<*>?
            var hasOldPurchase = false
            if (items != null) {
                for (item in items) {
                    if (item as ProductParams? == null) {
                        BillingLog.reportError("ProductDetailsParams cannot be null.")
                        return null
                    }
                }
            }
            val params = BillingFlowConfig(0.toByte())
            // hasToken depends only on whether the first product's token is non-empty.
            params.hasToken = !((third as ArrayList<*>)[0] as ProductParams).details.getToken().isEmpty()
            params.accountId = first as String?
            params.profileId = second as String?
            val update = fourth as UpdateParams
            // Only the old purchase token can make hasOldPurchase true, because the second check
            // is on a null text. For the same reason, noExternalId below is always true.
            if (!TextUtils.isEmpty(update.oldPurchaseToken) || !TextUtils.isEmpty(null as CharSequence?)) {
                hasOldPurchase = true
            }
            val noExternalId = TextUtils.isEmpty(null as CharSequence?)
            if (hasOldPurchase && !noExternalId) {
                BillingLog.reportError("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            } else if (!update.optional && !hasOldPurchase && noExternalId) {
                BillingLog.reportError("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            } else {
                updateInfo = UpdateInfo(2.toByte())
                updateInfo.purchaseToken = update.oldPurchaseToken
            }
            params.updateInfo = updateInfo
            params.extras = ArrayList<Any?>()
            val productParams = third as ArrayList<*>?
            val productList: ProductList
            if (productParams != null) {
                productList = ProductList.copyOf(productParams)
            } else {
                ProductList.sentinel
                productList = RegularProductList.empty
            }
            params.productList = productList
            return params
        }
        // Reached when third is null or empty.
        BillingLog.reportError("Details of the products must be provided.")
        return null
    }

    /**
     * Kind 8 treats the response as JSON with a country field and continues the purchase on the UI
     * thread only for a supported country. Every other kind closes the progress in first, shows a
     * dialog built from two string resources with third as the message argument, and refreshes the
     * StoreFragment.
     */
    override fun onResponse(response: String) {
        when (kind.toInt()) {
            8 -> {
                val manager = fourth as BillingManager
                val activity = first as Activity
                try {
                    // A response that is not JSON, or has no country field, lands in the catch.
                    // The catch only clears purchaseInProgress and reports no failure.
                    if (RegionChecks.isSupportedCountry(activity, JSONObject(response).getString("country"))) {
                        activity.runOnUiThread(DispatchTask2(this, second as TrialOffer?, activity, third as String?, 8.toByte()))
                    } else {
                        // An unsupported country is reported as payment failure code 3;
                        // purchaseInProgress is left as it was on this path.
                        manager.reportPaymentFailure(3)
                    }
                } catch (e: JSONException) {
                    manager.purchaseInProgress = false
                }
            }
            else -> {
                (this.first as GcTask).dismiss()
                val dialog = AlertDialogBuilder()
                val context = second as Context
                val title = context.resources.getString(R.string.store_courses_d_rem_title)
                val message = context.resources.getString(R.string.store_courses_d_add_revoked_m, third as String?)
                val panel = (this.fourth as AccountTaskListener).target as StoreFragment
                // The #000000 color in the message is replaced by the panel's accent color before
                // the dialog is shown.
                dialog.show(context, title, message.replace("#000000", panel.accentColor))
                panel.refresh(context)
            }
        }
    }

    /**
     * Continuation for a call that may need a new reCAPTCHA token. A failed task whose
     * ServiceException code ends with INVALID_RECAPTCHA_TOKEN starts a new token fetch for the
     * tenant in first. Any other outcome, success or failure, returns the original task unchanged.
     */
    override fun then(task: Task<Any>): Any {
        val tenant = this.first as String?
        if (!task.isSuccessful) {
            val exception = task.exception
            // A failed task is expected to carry an exception, and Checks.notNull is applied
            // before it is inspected.
            Checks.notNull(exception)
            val codes: SparseArray<*> = ErrorCodes.codes
            if (exception is ServiceException && exception.errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant ".plus(tenant.toString())
                }
                // Passes true together with the tenant and the action from third. The result is
                // continued with the TokenContinuation in fourth, so the caller gets that chained
                // task instead of the failed one.
                return (second as RecaptchaTokenSource).fetchToken(tenant, true, third as RecaptchaAction?)
                    .continueWithTask(fourth as TokenContinuation)
            }
        }
        return task
    }

    /**
     * Decides from a capture frame whether the active physical camera's intrinsic zoom ratio is
     * below one. It returns true whenever that cannot be worked out: flag off, no frame, no
     * physical id, or an exception while computing. It returns false only when the ratio is
     * computed and is at least 1. For example, a view angle of 60 against a default of 75 gives
     * 0.8 and true, while 90 against 75 gives 1.2 and false.
     */
    override suspend fun evaluate(source: suspend () -> Any?): Boolean {
        val enabled = fourth as LazyValue<*>
        if (!(enabled.value as Boolean)) {
            return true
        }
        val frame = source.invoke() as CaptureFrame? ?: return true
        var belowOne: Boolean? = null
        val key: CaptureResult.Key<String> = CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID
        val physicalId: String? = frame.captureResult.get(key)

        if (physicalId != null) {
            val lookup = second as CameraLookup
            // The physical id is checked before its metadata is looked up.
            CameraIdUtil.requireValid(physicalId)
            val metadata: CameraMetadata = CameraLookup.getMetadata(lookup, physicalId)
            val calculator = third as ZoomCalculator
            val ratio: Float? = try {
                val viewAngle = calculator.getViewAngle(metadata)
                // A failure computing the default angle is rethrown as IllegalStateException,
                // which the outer catch logs. Either failure ends with a null ratio.
                val defaultAngle: Int = try {
                    ZoomCalculator.defaultViewAngle(ZoomCalculator.measureWidth(metadata), ZoomCalculator.measureHeight(metadata))
                } catch (e: Exception) {
                    throw IllegalStateException("Failed to get a valid view angle", e)
                }
                viewAngle / defaultAngle
            } catch (e: Exception) {
                Log.e("CXCP", "Failed to get the intrinsic zoom ratio", e)
                null
            }
            if (ratio != null) {
                belowOne = ratio < 1.0f
            }
        }
        return belowOne ?: true
    }

    /**
     * Losing the billing service connection only clears the manager's purchaseInProgress flag.
     */
    override fun onServiceDisconnected() {
        ((fourth as ListenerHolder).target as BillingManager).purchaseInProgress = false
    }

    /**
     * Releasing a touch runs the same code as a click, and handleClick's result is ignored.
     */
    override fun onRelease(view: View) {
        handleClick(view)
    }

    /**
     * Kind 1 answers a quiz question. If input is still awaited, it highlights the view of the
     * correct option, submits the correct answer id, dims the options and stops further input.
     * Every other kind checks an email from the EditText in second and, if it is valid, sends it
     * with the subscription id from third after a token fetch. Both paths return false.
     */
    override fun handleClick(view: View): Boolean {
        when (kind.toInt()) {
            1 -> {
                val fragment = fourth as QuizFragment
                if (fragment.awaitingInput && fragment.activity != null && fragment.isActive()) {
                    var index = 0
                    // Finds the position of the correct answer among answerOptions. Only positions
                    // 0, 1 and 2 have views (first, second, third), so a correct answer at a later
                    // position is submitted with no highlight.
                    while (index < fragment.answerOptions.size) {
                        if ((fragment.answerOptions[index] as AnswerOption).id != fragment.question.correctAnswer.id) {
                            index++
                            continue
                        }
                        if (index == 0) {
                            (first as View).setBackground(fragment.activity!!.getDrawable(2131232145))
                        } else if (index == 1) {
                            (second as View).setBackground(fragment.activity!!.getDrawable(2131232145))
                        } else if (index == 2) {
                            (third as View).setBackground(fragment.activity!!.getDrawable(2131232145))
                        }
                        break
                    }
                    // The answer is submitted even if no option matched the correct id.
                    // awaitingInput is cleared last, so later clicks do nothing.
                    fragment.submitAnswer(fragment.question.correctAnswer.id, 2)
                    fragment.setOptionsAlpha(127)
                    fragment.awaitingInput = false
                    return false
                }
                return false
            }
            else -> {
                val screen = fourth as PopupDialog
                val context = first as Context?
                val email = (second as EditText).getText().toString()
                val subscriptionId = third as String?
                if (context != null) {
                    // The pattern needs a local part and a domain made of letters, digits,
                    // underscore, hyphen or dot, then a dot and a final part of 2 to 5 letters. An
                    // empty text or a mismatch shows an error dialog instead.
                    if (!email.isEmpty() &&
                        Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})\$")
                            .matcher(email).matches()
                    ) {
                        try {
                            // The progress is shown before the token request, and
                            // AccountTaskListener receives it along with the JSON body. When the
                            // returned user is null, the progress is dismissed here instead.
                            val progress = GcTask(14.toByte())
                            progress.show(context)
                            val json = JSONObject()
                            json.put("email", email)
                            json.put("subscriptionId", subscriptionId)
                            val body = json.toString()
                            val user = FirebaseAuth.getInstance().d()
                            if (user != null) {
                                user.fetchToken().addOnCompleteListener(AccountTaskListener(screen, progress, context, email, body, 0.toByte()))
                            } else {
                                progress.dismiss()
                            }
                        } catch (e: JSONException) {
                        }
                    } else {
                        AlertDialogBuilder().show(
                            context,
                            context.resources.getString(R.string.report_wp_else_wrong_text),
                            context.resources.getString(R.string.error_msg_invalid_email)
                        )
                    }
                }
                return false
            }
        }
    }

    /**
     * Builds a balanced subtree from keys[start until start + size], taking each value from the
     * map in second and using the middle key as the root. Every call in this file passes a size of
     * 2^k - 1, so both halves get (size - 1) / 2 keys. For size 3 at start 9, the root is
     * keys[10], with keys[9] on the left and keys[11] on the right.
     */
    fun buildSubtree(start: Int, size: Int): SortedMapNode {
        val values = second as Map<Any?, Any?>
        val keys = first as List<Any?>
        // Size 0 comes up when appendChunk gets a chunk of one key, and it yields the shared empty
        // node.
        if (size == 0) {
            return EmptyTreeNode.instance
        }
        if (size == 1) {
            val key = keys[start]
            return PlainTreeNode(key, values[key], null, null)
        }
        val half = size / 2
        val middle = start + half
        val left = buildSubtree(start, half)
        val right = buildSubtree(middle + 1, half)
        val key = keys[middle]
        return PlainTreeNode(key, values[key], left, right)
    }

    /**
     * Turns list[start until start + chunkSize] into one node. list[start] becomes the node, the
     * other chunkSize - 1 keys form its balanced right subtree, and there is no left child. Color
     * 1 makes a FlaggedTreeNode, and any other color makes a PlainTreeNode. For chunkSize 4 at
     * start 8, list[8] is the node and list[9..11] is its right subtree.
     */
    fun appendChunk(color: Int, chunkSize: Int, start: Int) {
        val subtree: SortedMapNode = buildSubtree(start + 1, chunkSize - 1)
        val key = (first as List<Any?>)[start]
        val values = second as Map<Any?, Any?>
        val node: ValueTreeNode = if (color == 1) {
            FlaggedTreeNode(key, values[key], null, subtree)
        } else {
            PlainTreeNode(key, values[key], null, subtree)
        }
        // The first node becomes both head (third) and tail (fourth). Each later node is linked
        // after the current tail, which then moves to it.
        if (third as ValueTreeNode? == null) {
            third = node
            fourth = node
            return
        }
        (fourth as ValueTreeNode).link(node)
        fourth = node
    }

    /**
     * Returns the first file of the store's snapshot for the key from getSafeKey. It returns null
     * when there is no entry or an IOException occurs.
     */
    override fun getCachedFile(key: CacheKey): File? {
        val safeKey = (first as KeyHasher).getSafeKey(key)
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key)
        }
        try {
            val snapshot = getDiskCache().get(safeKey)
            if (snapshot != null) {
                return (snapshot.files as Array<File>)[0]
            }
            return null
        } catch (e: IOException) {
            Log.isLoggable("DiskLruCacheWrapper", 5)
            return null
        }
    }

    /**
     * Writes one entry under a per-key lock, so two writers of the same key run one after the
     * other. An existing entry is never replaced. The writer's encoder fills the file, and the
     * edit is committed only when the encoder reports success; otherwise it is aborted. The lock
     * is released in finally on every exit, including early returns and thrown errors.
     */
    override fun putInCache(key: CacheKey, writer: CacheWriteRequest) {
        val safeKey = (first as KeyHasher).getSafeKey(key)
        val registry = third as WriteLockRegistry
        // The lock is looked up or created while the registry is held, taking a pooled lock before
        // allocating a new one. holders is incremented there, before this thread blocks on the
        // lock.
        val writeLock: WriteLock = synchronized(registry) {
            var lock = (registry.locks as HashMap<Any?, Any?>)[safeKey] as WriteLock?
            if (lock == null) {
                val pool = registry.pool as LockPool
                synchronized(pool.queue) {
                    lock = pool.queue.poll() as WriteLock?
                }
                if (lock == null) {
                    lock = WriteLock()
                }
                (registry.locks as HashMap<Any?, Any?>)[safeKey] = lock
            }
            lock!!.holders++
            lock!!
        }
        writeLock.lock.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key)
            }
            val editor: CompositeHelper
            try {
                val store = getDiskCache()
                // Returning here still runs the finally block, so the key's lock is released.
                if (store.get(safeKey) != null) {
                    return
                }
                // A null result from edit, while this thread holds the key's lock, is treated as
                // two simultaneous puts and raised as IllegalStateException.
                editor = store.edit(safeKey)
                    ?: throw IllegalStateException("Had two simultaneous puts for: ".plus(safeKey))
                try {
                    val file = editor.getFile()
                    // The commit happens only when the encoder returns true. A false result leaves
                    // committed unset and falls through to the abort below.
                    if ((writer.encoder as FileEncoder).e(writer.data, file, writer.options as LoadOptions)) {
                        (editor.store as DiskLruStore).completeEdit(editor, true)
                        editor.committed = true
                    }
                } catch (t: Throwable) {
                    if (!editor.committed) {
                        try {
                            editor.abort()
                        } catch (ignored: IOException) {
                        }
                    }
                    throw t
                }
                if (editor.committed) {
                    return
                }
            } catch (e: IOException) {
                Log.isLoggable("DiskLruCacheWrapper", 5)
                return
            }
            try {
                editor.abort()
            } catch (ignored: IOException) {
            }
        } finally {
            (third as WriteLockRegistry).release(safeKey)
        }
    }

    @Synchronized
    @Throws(IOException::class)
    fun getDiskCache(): DiskLruStore {
        var store = fourth as DiskLruStore?
        if (store == null) {
            store = DiskLruStore.open(second as File)
            fourth = store
        }
        return store
    }

    /**
     * Combines the received token with the settings in first and the tenant in second into a
     * TokenRequest. It passes that request and the callback from third to the dispatcher in
     * fourth.
     */
    override fun onReceived(result: TokenResult) {
        val token = result.token
        val tenant = second as String?
        val settings = first as AuthSettings
        val request = TokenRequest(settings, token, tenant)
        val callback = third as ResultCallback?
        (fourth as RequestDispatcher).dispatch(request, callback)
    }

    /**
     * Response code 0 goes straight to launching the purchase with the activity in first and the
     * id in second. Any other code clears purchaseInProgress and reports a payment failure only
     * when the product id is not blank. It then passes the same outcome to the purchase listener,
     * if one is set.
     */
    override fun onSetupFinished(outcome: BillingOutcome) {
        val product = third as ProductInfo
        val code = outcome.responseCode
        val manager = (fourth as ListenerHolder).target as BillingManager

        if (code == 0) {
            manager.launchPurchase(first as Activity?, second as String?, product)
            return
        }
        manager.purchaseInProgress = false

        if (!TextChecks.isBlankText(product.getProductId())) {
            manager.reportPaymentFailure(outcome.responseCode)
        }

        val holder = manager.purchaseListener
        if (holder != null) {
            val listener = holder.listener as PurchaseListener?
            if (listener != null) {
                listener.onPurchaseFailed(outcome)
            }
        }
    }

    /**
     * True only when a current record exists, the callback is not null, and the record's weak
     * reference still points to that same object. Identity is compared, not equals.
     */
    fun isCurrent(callback: DisplayCallback?): Boolean {
        val current = third as DisplayRecord?
        return current != null && callback != null && current.callbackRef.get() === callback
    }

    /**
     * Stops the current record's pending timeout by removing every Handler message whose object is
     * that record. The paused flag makes a second pause do nothing. Runs under the lock object in
     * first, which restoreTimeout also uses.
     */
    fun pauseTimeout(callback: DisplayCallback?) {
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val current = third as DisplayRecord
                if (!current.paused) {
                    current.paused = true
                    (this.second as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    /**
     * Reschedules a paused record through scheduleTimeout, which starts the full duration again
     * rather than the time left.
     */
    fun restoreTimeout(callback: DisplayCallback?) {
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val current = third as DisplayRecord
                if (current.paused) {
                    current.paused = false
                    scheduleTimeout(current)
                }
            }
        }
    }

    /**
     * Writes three payloads read from flags (nmt, pbmt fallback, stt) into the model directory of
     * the language pair. It then checks which of the three files exist in the given directory and
     * stores their paths in first, second and third, or null where a file is missing. A write
     * failure is logged as an event and does not stop the checks.
     */
    fun loadRapidResponseFiles(directory: String, sourceLanguage: String, targetLanguage: String) {
        val store = (fourth as TranslateJni).d

        val flagHolder = store.flagSource
        val modelDirectory: File = store.fileManager.getModelDirectory(LanguagePair.of(sourceLanguage, targetLanguage), false)

        // Each file name is a prefix, this language key and .pb.bin. Each flag name is its own
        // prefix followed by the same key.
        val languageKey = RapidResponseStore.languageKey(sourceLanguage, targetLanguage)
        try {
            // The directory is created first. An IOException from any step in this try skips the
            // writes that come after it.
            DirectoryUtils.ensureDirectory(modelDirectory)
            val nmtFlag = "nl_translate_rapid_response_nmt_".plus(languageKey)
            val flags = flagHolder.flags as FlagStore
            val nmtData = flags.getString(nmtFlag)
            RapidResponseStore.writeFile(
                modelDirectory,
                "nmt_rapid_response_" + RapidResponseStore.languageKey(sourceLanguage, targetLanguage) + ".pb.bin",
                nmtData
            )
            val fallbackData = flags.getString("nl_translate_rapid_response_pbmt_".plus(languageKey))
            RapidResponseStore.writeFile(
                modelDirectory,
                "fallback_to_pb_" + RapidResponseStore.languageKey(sourceLanguage, targetLanguage) + ".pb.bin",
                fallbackData
            )
            val sttData = flags.getString("nl_translate_rapid_response_stt_".plus(languageKey))
            RapidResponseStore.writeFile(
                modelDirectory,
                "stt_rapid_response_" + RapidResponseStore.languageKey(sourceLanguage, targetLanguage) + ".pb.bin",
                sttData
            )
        } catch (e: IOException) {
            val info = LanguagePairInfo(2.toByte())
            info.source = sourceLanguage
            info.target = targetLanguage
            val details = EventDetails(info)

            val logging = store.logging
            ServiceHelper(logging.context, logging.options, details, 8.toByte())
                .logEvent(ErrorType.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, EventSource.ON_DEVICE_TRANSLATOR_LOAD)
        }
        // Files are checked in the directory argument, which need not be the model directory
        // written above.
        val nmtFile = File(directory, IndexListBuilder.concat("nmt_rapid_response_", RapidResponseStore.languageKey(sourceLanguage, targetLanguage), ".pb.bin"))
        val fallbackFile = File(directory, IndexListBuilder.concat("fallback_to_pb_", RapidResponseStore.languageKey(sourceLanguage, targetLanguage), ".pb.bin"))
        val sttFile = File(directory, IndexListBuilder.concat("stt_rapid_response_", RapidResponseStore.languageKey(sourceLanguage, targetLanguage), ".pb.bin"))
        first = if (!nmtFile.exists()) null else nmtFile.path
        second = if (!fallbackFile.exists()) null else fallbackFile.path
        third = if (sttFile.exists()) sttFile.path else null
    }

    /**
     * True exactly when the flag in fourth is false, which is the same case in which evaluate
     * returns true without reading a frame.
     */
    override fun shouldSkip(): Boolean {
        return !((fourth as LazyValue<*>).value as Boolean)
    }

    /**
     * If the record's callback is still reachable, drops its pending timeout and posts a message
     * with what 1 and the event as arg1 to TransientView.handler, then returns true. A record
     * whose callback has been collected is left alone, and false is returned.
     */
    fun cancelRecord(record: DisplayRecord, event: Int): Boolean {
        val callback = record.callbackRef.get() as DisplayCallback?
        if (callback != null) {
            (second as Handler).removeCallbacksAndMessages(record)
            val handler = TransientView.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target))
            return true
        }
        return false
    }

    /**
     * A duration of -2 never schedules a timeout and leaves earlier messages in place. Other
     * values of zero or below pick a default: -1 gives 1500 ms, and 0 or any other negative gives
     * 2750 ms. Positive values are used as milliseconds. Earlier messages for the record are
     * removed first, so only one timeout per record is pending from here, posted with what 0.
     */
    fun scheduleTimeout(record: DisplayRecord) {
        val handler = second as Handler
        var duration = record.duration
        if (duration == -2) {
            return
        }
        if (duration <= 0) {
            duration = if (duration == -1) 1500 else 2750
        }
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    /**
     * Moves the queued record from fourth to current in third, empties the queue, and asks
     * TransientView.handler to show it with a what-0 message. If the record's callback has been
     * collected, third is cleared again and nothing is shown. With no queued record, nothing
     * changes.
     */
    fun showNext() {
        val next = fourth as DisplayRecord?
        if (next != null) {
            third = next
            fourth = null
            val callback = next.callbackRef.get() as DisplayCallback?
            if (callback != null) {
                val handler = TransientView.handler
                handler.sendMessage(handler.obtainMessage(0, callback.target))
                return
            }
            third = null
        }
    }

    /**
     * Converts each statement to a value. A command or command list is evaluated in the given
     * scope with the evaluator from first; other values are kept as they are. The result is the
     * last statement's value, or UNDEFINED when none are passed. The root scope in third goes
     * through requireScope on every statement.
     */
    fun evaluateAll(scope: RuntimeScope, vararg statements: Statement?): ScriptValue {
        var result: ScriptValue = ScriptValue.UNDEFINED
        for (statement in statements) {
            result = Converters.toValue(statement)
            ScopeChecks.requireScope(third as RuntimeScope?)
            if (result is CommandValue || result is CommandListValue) {
                result = (first as Evaluator).evaluate(scope, result)
            }
        }
        return result
    }

    /**
     * Works through the sources list from position onward, where each entry is a source code of 0,
     * 1 or 2. Each SourceRetryCallback receives the list, the current index and the callback. Past
     * the end, the callback gets a Status with code 16 that names the container and the last
     * source tried. That read uses sources[index - 1], so the list must not be empty, which
     * loadContainer checks.
     */
    fun fetchFromSource(
        request: ContainerRequest,
        sources: List<Int>,
        position: Int,
        callback: ContainerCallback,
        fallbackService: ServiceHelper?
    ) {
        var index = position
        if (index == 0) {
            DebugLog.isEnabled(2)
            index = 0
        }
        if (index >= sources.size) {
            val message = "There is no valid resource for the container: "
                .plus(((request.config as ContainerConfig).containerId as String?).toString())
            DebugLog.isEnabled(2)
            callback.onResult(ContainerResult(Status(16, message, null), sources[--index], null, null))
            return
        }
        val source: Int = sources[index]
        if (source != 0) {
            if (source != 1) {
                // Source 2 runs a DispatchTask2 with the container path and version on the service
                // executor. Source 1 below does the same with a FetchTask and no version. Any
                // other nonzero code is logged, and the chain stops without calling the callback.
                if (source == 2) {
                    val config = request.config as ContainerConfig
                    val containerId = config.containerId
                    DebugLog.isEnabled(2)
                    val service = second as ServiceHelper
                    val path = config.buildPath()
                    val version = config.version as String?
                    val next = SourceRetryCallback(this, 2, request, sources, index, callback, null)
                    val task = DispatchTask2(service, path, version, next, 22.toByte())
                    (service.executor as ExecutorService).execute(task)
                    return
                }
                ContainerLog.error(Texts.withNumber(index, "Unknown fetching source: "))
                return
            }
            val config = request.config as ContainerConfig
            val containerId = config.containerId
            DebugLog.isEnabled(2)
            val service = second as ServiceHelper
            val path = config.buildPath()
            val next = SourceRetryCallback(this, 1, request, sources, index, callback, null)
            val task = FetchTask(service, path, next, 14.toByte())
            (service.executor as ExecutorService).execute(task)
            return
        }
        // Source 0. Outside preview mode, the age comes from the in-memory entry in third if there
        // is one, otherwise from the cache file's modification time. A missing file counts as time
        // 0 and so always counts as stale.
        val config = request.config as ContainerConfig
        val cached = (third as HashMap<Any?, Any?>)[config.containerId as String?] as CacheEntry?
        if (!(request.config as ContainerConfig).previewMode) {
            val lastUpdated: Long
            if (cached != null) {
                lastUpdated = cached.createdAt
            } else {
                val file = (second as ServiceHelper).getCacheFile(config.containerId as String?)
                lastUpdated = if (file.exists()) file.lastModified() else 0L
            }
            // A cached copy younger than 15 minutes is still good: try the next source
            if (lastUpdated + 900000L >= System.currentTimeMillis()) {
                fetchFromSource(request, sources, index + 1, callback, fallbackService)
                return
            }
        }
        // One ScheduledLoad per container id is created on demand and kept in fourth. A pending
        // fetch for the same container is cancelled without interrupting it before the new
        // FetchTask is scheduled with no delay.
        val loads = fourth as HashMap<Any?, Any?>
        val current = request.config as ContainerConfig?
        var load = loads[if (current == null) "" else current.containerId as String?] as ScheduledLoad?
        if (load == null) {
            load = ScheduledLoad()
            val latest = request.config as ContainerConfig?
            loads[if (latest == null) "" else latest.containerId as String?] = load
        }
        DebugLog.isEnabled(2)
        val context = first as Context
        val next = SourceRetryCallback(this, 0, request, sources, index, callback, fallbackService)
        synchronized(load) {
            val pending = load.pending
            if (pending != null) {
                pending.cancel(false)
            }
            val task = FetchTask(context, request, next)
            load.pending = load.scheduler.schedule(task, 0L, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Builds a ContainerRequest for the id, version and environment and starts fetchFromSource at
     * index 0 with a read-only view of sources. Preview mode is on only when the global preview
     * mode is 2 and its preview container id equals containerId. The preview token is copied in
     * either case.
     */
    fun loadContainer(
        containerId: String,
        version: String?,
        environment: String?,
        sources: ArrayList<Int>,
        callback: ContainerCallback,
        fallbackService: ServiceHelper?
    ) {
        Checks.checkArgument(!sources.isEmpty())
        val request = ContainerRequest(0)
        val preview = PreviewSettings.getInstance()
        val previewMode = preview.mode == 2 && containerId.equals(preview.previewContainerId)
        val previewToken = PreviewSettings.getInstance().previewToken
        val config = ContainerConfig()
        Checks.notNull(containerId)
        config.containerId = containerId
        config.version = version
        config.environment = environment
        config.previewMode = previewMode
        config.previewToken = previewToken
        request.config = config
        fetchFromSource(request, Collections.unmodifiableList(sources), 0, callback, fallbackService)
    }

    /**
     * The error message is turned into a Status by StatusFactory and passed to the callback in
     * third.
     */
    override fun onMessageReceived(message: String) {
        (third as ResultCallback).onError(StatusFactory.fromMessage(message))
    }

    /**
     * A failure only closes the progress in third; the message is not shown.
     */
    override fun onFailure(message: String) {
        (third as GcTask).dismiss()
    }

    /**
     * Results are posted to the UI thread only while the weakly held context is still alive;
     * otherwise the list is dropped. The post goes through the strong context in second, which
     * must be an Activity.
     */
    override fun onItemsLoaded(list: ArrayList<*>) {
        if ((first as WeakReference<*>).get() != null) {
            val context = second as Context
            (context as Activity).runOnUiThread(DispatchTask2(this, third as GcTask?, context, list, 16.toByte()))
        }
    }

    companion object {
        @JvmField
        var instance: MultiTaskHandler? = null

        /**
         * Sorts list in place with the comparator, then builds nodes from the back of the list
         * toward the front. For each bit from chunks.length - 1 down to 0, a chunk of 2^bit keys
         * is appended with color 2. When that bit is set in chunks.bits, a second chunk of the
         * same size follows with color 1. remaining always points at the first key of the chunk
         * just taken.
         */
        @JvmStatic
        fun buildSortedMap(list: MutableList<Any?>, map: Map<Any?, Any?>, comparator: Comparator<Any?>): SortedTreeMap {
            val builder = MultiTaskHandler(list, map)
            Collections.sort(list, comparator)
            val chunks = BitChunks(list.size)
            var bit = chunks.length - 1
            var remaining = list.size
            while (bit >= 0) {
                val skip = ((1 shl bit).toLong() and chunks.bits) == 0L
                val chunkSize = Math.pow(2.0, bit.toDouble()).toInt()
                bit--
                remaining -= chunkSize
                if (skip) {
                    builder.appendChunk(2, chunkSize, remaining)
                    continue
                }
                builder.appendChunk(2, chunkSize, remaining)
                remaining -= chunkSize
                builder.appendChunk(1, chunkSize, remaining)
            }
            // The head of the chain is the map's root; an empty list leaves it null, and the empty
            // node is used instead.
            val root = builder.third as ValueTreeNode?
            return SortedTreeMap(
                if (root == null) EmptyTreeNode.instance else root, comparator
            )
        }

        /**
         * Creates the shared instance with kind 13 when none is stored, which takes the default
         * constructor branch (lock object and main-looper Handler). After that it returns the
         * stored instance.
         */
        @JvmStatic
        fun getInstance(): MultiTaskHandler {
            var current: MultiTaskHandler? = instance
            if (current == null) {
                current = MultiTaskHandler(13.toByte())
                instance = current
            }
            return current
        }
    }
}
