/*
 * Routes many unrelated Android and app callbacks through one class: `target` holds the object
 * each callback acts on, and `kind` picks the behavior in the methods that serve more than one
 * case (`onApplyWindowInsets` and `handleClick`). Most methods cast `target` to the type they
 * need, so an instance works only when its `kind` and its target's type match the method that is
 * called; a mismatch fails with `ClassCastException`. The companion object holds a lazily made
 * shared instance, which `post` sends through the default EventBus. It also holds several fixed
 * instances built with kind 1.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckBox
import android.widget.FrameLayout
import com.norvotix.activities.baseGames.AbstractActivity
import com.norvotix.indonesian.R
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class EventDispatcher(
    @JvmField var target: Any?,
    val kind: Byte,
) : TouchListener, Executable, ViewClickCallback, ClickHandler, SystemInsetsListener, DelegateHolder,
    ListenerSetter, ListUpdatedListener, EventFlow, EventSink, ValueCreator, DetachListener, EventSender {
    /**
     * A `Tracker` target always gets kind 11, the no-argument form wraps a new
     * `CopyOnWriteArrayList` with kind 0, and the Boolean form wraps an `AtomicBoolean` with kind
     * 10.
     */
    constructor(target: Tracker) : this(
        Objects.requireNonNull<Tracker?>(
            target
        ), 11.toByte()
    )

    constructor() : this(CopyOnWriteArrayList<Any?>(), 0.toByte())
    constructor(kind: Byte, z: Boolean) : this(null, kind)
    constructor(z: Boolean) : this(AtomicBoolean(z), 10.toByte())


    override fun onViewClick(v: View?) {
        (target as Router).route(RouteRequest(), true)
    }

    /**
     * Kind 9 fits a `SheetController` sheet's margins and status guard to the insets; every other
     * kind treats `target` as a `SheetDialog` and re-registers its edge-to-edge callback.
     */
    override fun onApplyWindowInsets(v: View?, insets: SystemInsets?): SystemInsets? {
        when (kind.toInt()) {
            9 -> {
                val statusBarForeground = insets!!.getTop()
                val controller = target as SheetController
                val context: Context = controller.hostContext

                // Starts as the incoming top inset and is set to 0 only when a status guard is
                // used and the controller is not fullscreen.
                var paddingTopSystemWindowInsets = insets.getTop()
                val view: View? = controller.sheetView
                var updateLayout = true
                var showGuard = false
                if (view != null && view.getLayoutParams() is MarginLayoutParams) {
                    val layoutParams = controller.sheetView!!.getLayoutParams() as MarginLayoutParams
                    val isShown = controller.sheetView!!.isShown
                    if (isShown) {
                        // Both rects are created together on the first shown pass and reused on
                        // later passes.
                        if (controller.insetRect == null) {
                            controller.insetRect = Rect()
                            controller.overlayRect = Rect()
                        }
                        val insetRect = controller.insetRect
                        val overlayRect = controller.overlayRect
                        insetRect!!.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom())

                        // After this call, the values in `insetRect` become the sheet's new
                        // margins.
                        FitWindowsHelper.offsetRect(controller.containerGroup, insetRect, overlayRect)

                        val commonInsetTop = insetRect.top

                        val commonInsetLeft = insetRect.left
                        val commonInsetRight = insetRect.right

                        val rootView = controller.containerGroup
                        val tagMap = ViewCompatHelper.tags

                        val rootWindowInsets = WindowInsetsHelper.getRootInsets(rootView)
                        // A missing root insets object gives side margins of 0 for the guard.
                        val paddingLeftSystemWindowInsets = if (rootWindowInsets == null) 0 else rootWindowInsets
                            .getLeft()
                        val paddingRightSystemWindowInsets = if (rootWindowInsets == null) 0 else rootWindowInsets
                            .getRight()
                        // Only the top, left and right margins are compared; the bottom margin is
                        // never touched. For example, a top margin of 0 against an inset top of 63
                        // counts as changed.
                        val marginChanged = (
                                layoutParams.topMargin != commonInsetTop
                                        || layoutParams.leftMargin != commonInsetLeft
                                        || layoutParams.rightMargin != commonInsetRight)

                        if (marginChanged) {
                            layoutParams.topMargin = commonInsetTop
                            layoutParams.leftMargin = commonInsetLeft
                            layoutParams.rightMargin = commonInsetRight
                        }
                        // A new guard is made only when there is a positive top inset and no guard
                        // yet. It is as tall as the new top margin and is appended as the last
                        // child of the container.
                        if (commonInsetTop > 0 && controller.statusGuard == null) {
                            controller.statusGuard = View(context)
                            controller.statusGuard!!.setVisibility(View.GONE)
                            val layoutParams2 = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin,
                                Gravity.TOP or Gravity.LEFT
                            )
                            layoutParams2.leftMargin = paddingLeftSystemWindowInsets
                            layoutParams2.rightMargin = paddingRightSystemWindowInsets
                            controller.containerGroup.addView(controller.statusGuard, -1, layoutParams2)
                        } else if (controller.statusGuard != null) {
                            val layoutParams2 = controller.statusGuard!!.getLayoutParams() as MarginLayoutParams
                            if (layoutParams2.height != layoutParams.topMargin
                                || layoutParams2.leftMargin != paddingLeftSystemWindowInsets
                                || layoutParams2.rightMargin != paddingRightSystemWindowInsets
                            ) {
                                layoutParams2.height = layoutParams.topMargin
                                layoutParams2.leftMargin = paddingLeftSystemWindowInsets
                                layoutParams2.rightMargin = paddingRightSystemWindowInsets
                                controller.statusGuard!!.setLayoutParams(layoutParams2)
                            }
                        }
                        // With no guard (the top inset was 0 and none was ever made), no colour is
                        // set and the guard is not shown.
                        if (controller.statusGuard == null) {
                            updateLayout = false
                        }
                        // The colour is picked only while the guard is not yet visible. The
                        // light-status-bar flag selects the light guard colour.
                        if (updateLayout && controller.statusGuard!!.getVisibility() != View.VISIBLE) {
                            val statusGuard = controller.statusGuard
                            var color = 0
                            if ((statusGuard!!.getWindowSystemUiVisibility() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                color =
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                            } else {
                                color =
                                    context.getColor(R.color.abc_decor_view_status_guard)
                            }
                            statusGuard.setBackgroundColor(color)
                        }
                        // When a guard is drawn on a non-fullscreen sheet, the top inset passed on
                        // becomes 0. For example, a top of 63 is then passed on as 0.
                        if (!controller.fullscreen && updateLayout) {
                            paddingTopSystemWindowInsets = 0
                        }
                        showGuard = updateLayout
                        updateLayout = marginChanged
                    } else {
                        // A hidden sheet loses its top margin and always hides the guard; a
                        // relayout is requested only if the margin was not already 0.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0
                            showGuard = false
                        } else {
                            showGuard = false
                            updateLayout = false
                        }
                    }
                    if (updateLayout) {
                        controller.sheetView!!.setLayoutParams(layoutParams)
                    }
                }
                if (controller.statusGuard != null) {
                    controller.statusGuard!!.setVisibility(if (showGuard) View.VISIBLE else View.GONE)
                }
                var newInsets = insets

                // New insets are built only when the top value differs from the incoming one.
                // Left, right and bottom are copied unchanged.
                if (statusBarForeground != paddingTopSystemWindowInsets) {
                    val left =
                        insets!!.getLeft()
                    val right =
                        insets.getRight()
                    val bottom =
                        insets.getBottom()

                    // The builder is picked by API level (34 and up, 30 and up, otherwise the base
                    // builder), so each platform gets its own building path.
                    val builder: InsetsBuilder = when {
                        Build.VERSION.SDK_INT >= 34 -> InsetsBuilder34(insets)
                        Build.VERSION.SDK_INT >= 30 -> InsetsBuilder30(insets)
                        else -> InsetsBuilder(insets)
                    }

                    builder.setInsets(InsetValues.of(left, paddingTopSystemWindowInsets, right, bottom))
                    newInsets = builder.build()
                }
                // The result is dispatched to `v`. If the platform insets that come back are not
                // equal to the ones sent, they are wrapped and returned instead.
                val platformInsets = newInsets.toWindowInsets()
                if (platformInsets != null) {
                    val consumedInsets = ViewInsetsHelper.dispatchApply(v, platformInsets)
                    if (consumedInsets != platformInsets) {
                        newInsets = SystemInsets.wrap(consumedInsets, v!!)
                    }
                }
                return newInsets
            }

            else -> {
                // The old callback is removed before a new one is made, and the contains check
                // stops duplicates, so the behavior holds at most one callback from this dialog.
                val dialog = target as SheetDialog
                if (dialog.edgeToEdgeCallback != null) {
                    val behavior = dialog.behavior
                    val oldCallback = dialog.edgeToEdgeCallback
                    behavior.removeBottomSheetCallback(oldCallback!!)
                }
                // The new callback is built from the current insets and attached to the dialog
                // window before the behavior receives it.
                dialog.edgeToEdgeCallback = SheetEdgeCallback(dialog.bottomSheet, insets!!)
                dialog.edgeToEdgeCallback!!.attachTo(dialog.window)
                val behavior = dialog.behavior
                val callback = dialog.edgeToEdgeCallback
                behavior.addBottomSheetCallback(callback!!)
                return insets
            }
        }
    }

    override fun onDetached() {
    }

    /**
     * `target` must be a `FactoryConfig`; its `source` and `holder` are cast to the types
     * `CreatedValue` takes.
     */
    override fun create(): Any {
        val config = target as FactoryConfig
        return CreatedValue(config.source as ValueSource, config.holder as CallbackHolder)
    }

    /**
     * Release events reuse the click handling; the Boolean that `handleClick` returns is discarded
     * here.
     */
    override fun onRelease(view: View?) {
        handleClick(view)
    }

    // As a view's click listener (ClickHandler) it acts as on a release.
    override fun onClick(view: View?) {
        handleClick(view)
    }

    /**
     * `kind` selects the target type and action. Every branch returns false, and any kind not
     * listed falls to the `PendingDialog` branch.
     */
    override fun handleClick(v: View?): Boolean {
        when (kind.toInt()) {
            // Nothing happens unless the fragment is running. Stage 1 plays a 500 ms fade-out and
            // stops running; any other stage resets the content view and leaves it running.
            2 -> {
                val fragment = target as GameFragment111
                if (fragment.running) {
                    val stage = fragment.stage
                    val layout = fragment.layout
                    if (stage == 1) {
                        fragment.animateView(2131230928, 2131230932, layout, false)
                        fragment.bindState(fragment.contentView, 1)
                        fragment.scheduleAnimation(111,
                            fragment.animator.fadeOut(fragment.contentView, 500L).build())
                        fragment.running = false
                    } else {
                        fragment.animateView(2131230928, 2131230930, layout, false)
                        fragment.resetView(fragment.contentView)
                    }
                }
                return false
            }

            // `prepare` runs first, then the item at `index` fades out at once (0 ms). An index at
            // or past the end skips the fade.
            3 -> {
                val fragment = target as AlphabetGroupFragment
                fragment.prepare()
                if (fragment.index < fragment.items.size) {
                    fragment.animator.fadeOut((fragment.items[fragment.index] as AlphabetItem).view, 0L)
                }
                return false
            }

            6 -> {
                (target as EndGameInviteFragment).closeHostActivity()
                return false
            }

            16 -> {
                (target as GameViewHolder).checkBox.toggle()
                return false
            }

            20 -> {
                val holder = target as ItemHolder
                val dialog = holder.dialog
                dialog?.dismiss()
                holder.updateState(false)
                return false
            }

            21 -> {
                val checkBox = target as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                return false
            }

            22 -> {
                (target as DialogListener2).close(false)
                return false
            }

            // The coordinator's current and reminder dialog references are cleared before the
            // dialog closes, when both the holder and the listener are present.
            24 -> {
                val dialog = target as PopupDialog
                val holder = dialog.mediaContainer as DispatchHolder?
                if (holder != null) {
                    val listener = holder.delegate as LevelsRewardListener?
                    if (listener != null) {
                        val host = listener.coordinator
                        host.currentDialog = null
                        host.reminderDialog = null
                    }
                }
                dialog.close(false)
                return false
            }

            25 -> {
                (target as PromoCodePresenter).submitPromoCode()
                return false
            }

            else -> {
                // The dialog is closed first, then its dismiss listener, if any, is told with
                // false.
                val dialog = target as PendingDialog
                dialog.close(false)
                val delegate = dialog.tagged as TaggedDelegate?
                if (delegate != null) {
                    val listener = delegate.target as DismissListener?
                    listener?.onDismiss(false)
                }
                return false
            }
        }
    }

    /**
     * The listener is wrapped as the delegate of a kind-4 `ChallengeHolder`, and the handle from
     * registering it is stored back on the registry.
     */
    override fun registerListener(listener: Any) {
        FirebaseLogger.log()
        val registry = target as ListenerRegistry
        val connector = registry.connector
        val holder = ChallengeHolder(4.toByte(), false)
        holder.delegate = listener
        registry.registrationHandle = connector.register("fiam", holder)
    }

    override fun onListUpdated(list: ArrayList<Any>?) {
        (target as ListSink).submit(list)
    }

    /**
     * After `prepareForFinish`, a kind-2 `DelayedAction` on the same target runs 1000 ms later.
     * `Handler()` uses the calling thread's Looper, so the call must come from a Looper thread.
     */
    override fun execute() {
        (target as AbstractActivity).prepareForFinish()
        Handler().postDelayed(DelayedAction(target, 2.toByte()), 1000)
    }

    /**
     * The continuation is handed to `FlowContinuation` so that `collect` can resume this coroutine
     * later. If `collect` returns a value instead of the suspended marker, the call completes at
     * once.
     */
    override suspend fun collectFlow(collector: ActionStep) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (target as TaggedPayload).collect(ActionWrapper(collector, 0.toByte()), FlowContinuation(continuation))
        }
    }

    override fun getDelegate(): Delegate {
        return target as Delegate
    }

    override fun handleEvent(result: EventPayload) {
        // Only a status code of 0 counts as success. Success dispatches the tracker's snapshot;
        // any other code goes to the tracker's listener, if one is set.
        val succeeded = result.statusCode == 0
        val tracker = target as Tracker
        if (succeeded) {
            tracker.dispatch(null, tracker.snapshot())
        } else {
            val listener = tracker.listener
            listener?.onEvent(result)
        }
    }

    /**
     * As the app's event poster (getInstance()/getDefault()): event goes to the subscribers of the
     * default bus.
     */
    override fun post(event: Any?) {
        EventBus.getDefault().post(event)
    }

    /**
     * An event that carries only its code is posted as that code's EventMessage.
     */
    fun dispatch(code: Int, event: EmptyEvent) {
        post(EventMessage(code))
    }

    /**
     * Providers are tried in list order and the first successful `create` is returned. Only the
     * first failure is kept, as the cause of the final error.
     */
    @Throws(GeneralSecurityException::class)
    fun createWithBestProvider(name: String?): Any {
        val providers: MutableList<Provider>
        // On Android three named providers are tried. A JVM whose vendor reports the Android
        // Project, but which is not detected as Android, tries two. Anywhere else the list is
        // empty, so the loop is skipped.
        if (Platform.isAndroid()) {
            val providerNames = arrayOf(
                "AndroidOpenSSL",
                "GmsCore_OpenSSL",
                "Conscrypt"
            )
            providers = ArrayList()
            for (i in 0..2) {
                // Providers that are not installed return null and are skipped. If none are
                // installed on Android, the error thrown has a null cause.
                val provider = Security.getProvider(providerNames[i])
                if (provider != null) {
                    providers.add(provider)
                }
            }
        } else if ("The Android Project" == System.getProperty("java.vendor")) {
            val providerNames = arrayOf(
                "AndroidOpenSSL",
                "GmsCore_OpenSSL"
            )
            providers = ArrayList()
            for (i in 0..1) {
                val provider = Security.getProvider(providerNames[i])
                if (provider != null) {
                    providers.add(provider)
                }
            }
        } else {
            providers = Collections.emptyList()
        }
        val factory = target as CipherFactory
        var firstException: GeneralSecurityException? = null
        for (provider in providers) {
            try {
                return factory.create(name, provider)
            } catch (e: GeneralSecurityException) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        // On Android a missing provider is an error; elsewhere the default provider is used
        return if (Platform.isAndroid()) {
            val exception = GeneralSecurityException("No good Provider found.", firstException)
            throw exception
        } else factory.create(name, null)
    }

    companion object {
        /**
         * The poster shared by the app, made on first use.
         */
        @JvmStatic
        fun getInstance(): EventDispatcher {
            // The volatile field is read once into a local. The locked re-read makes sure that
            // racing threads create only one instance and all get the same one.
            var instance = cachedInstance
            if (instance == null) {
                synchronized(EventDispatcher::class.java) {
                    instance = cachedInstance
                    if (instance == null) {
                        instance = EventDispatcher()
                        cachedInstance = instance
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getDefault(): EventDispatcher = getInstance()

        /**
         * Hands a change event to where it goes.
         */
        @JvmStatic
        fun dispatch(target: EventTarget, event: ChangeEvent) {
            target.onChange(event)
        }

        /**
         * Each of these shared instances uses kind 1, so its `onApplyWindowInsets` takes the
         * `SheetDialog` branch and its `handleClick` takes the `PendingDialog` branch.
         */
        @JvmField
        val purchaseTabWrapper: EventDispatcher =
            EventDispatcher(
                PurchaseTabHelper((22).toByte()),
                1.toByte()
            )

        @JvmField
        val taggedHandlerWrapper: EventDispatcher =
            EventDispatcher(TaggedHandler(22.toByte()), 1.toByte())

        @JvmField
        val taggedCallbackWrapper: EventDispatcher =
            EventDispatcher(TaggedCallback(22.toByte()), 1.toByte())

        @JvmField
        val preferenceWrapper: EventDispatcher =
            EventDispatcher(
                PreferenceHelper((22).toByte()),
                1.toByte()
            )

        /**
         * Volatile, so a thread that sees a non-null value also sees the fully constructed
         * instance.
         */
        @Volatile
        @JvmField
        var cachedInstance: EventDispatcher? = null

        @JvmField
        val taggedActionWrapper: EventDispatcher = EventDispatcher(TaggedAction(22.toByte()), 1.toByte())

        // The key factories (TaggedPair's HPKE key agreement asks for "EC").
        @JvmField
        val wqWrapper: EventDispatcher = EventDispatcher(KeyFactorySource(), 1.toByte())
    }
}
