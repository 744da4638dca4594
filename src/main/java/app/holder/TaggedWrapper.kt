/*
 * Wraps one delegate object, fixed at construction together with an integer type, and implements
 * many unrelated callback interfaces by casting that delegate to the class each method expects.
 * Because every method casts, a caller may only invoke the methods that match the delegate it
 * built; any other call throws ClassCastException. A Bundle delegate backs the
 * notification-parameter readers, which resolve short "gcm.n." keys to their "gcm.notification."
 * form. Client delegates back connection callbacks that update state under the client's lock.
 * Other delegates back RecyclerView animation and edge helpers, menu callbacks, SQLite queries and
 * ContentInfo accessors. The companion holds a lazily created shared instance.
 */
package app.holder

import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase
import handlers.AdapterCallback
import api.ApiInfo
import cache.KeyUpdater
import client.ClientImpl
import client.CompositeClient
import client.ConnectingState
import client.ConnectionListener
import client.FailureListener
import compat.DelegateImpl
import compat.PanelState
import config.DefaultConfig
import results.ConnectionStatus
import common.StreamEncoder
import download.DownloadListener
import download.DownloadManager
import factory.FactoryOptions
import factory.ObjectFactory
import handler.MainCallback
import inject.ContextHolder
import inputcontent.ContentInfoApi25
import lifecycle.LifecycleListener
import loader.Loader
import model.PhotoItem
import recycler.BoundsCallback
import recycler.ChildLayoutParams
import recycler.ItemAnimatorImpl
import recycler.ViewHolder
import shared.TaggedValue
import tags.TagBuilder
import text.EditTextHelper
import transport.ContextFactory
import view.ContentInfoSource

import app.ads.scar.DeferredAction

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import menu.ActionMenuView
import menu.Toolbar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.CancellableOperation
import androidx.fragment.app.FragmentHost
import recycler.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.work.impl.WorkDatabase

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.InternalCancellableFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.ValueFlow

import org.chromium.net.FileChannelProvider
import javax.inject.Provider
import org.json.JSONArray
import org.json.JSONException

/**
 * Holds one object and, depending on [type], serves one of several callback roles for it.
 */
class TaggedWrapper : ContentInfoSource, Provider<Any?>, CancellationSignal.OnCancelListener, ObjectFactory, MenuPresenter.Callback,
        BoundsCallback, ConnectionListener, FailureListener, LifecycleListener, MenuBuilder.Callback, ValueFlow<Any?>, InternalCancellableFlow<Any?>,
        FileChannelProvider, KeyUpdater, DownloadListener {
    /**
     * Fixed role selector; of the methods here only get() and toString() branch on it (type 7 and
     * type 3), the rest rely on the delegate's class alone.
     */
    @JvmField
    val type: Int

    /**
     * The wrapped object; its runtime class must match whichever interface method is called, since
     * nearly every method begins with an unchecked cast.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores the type only and leaves delegate null; getInstance uses this form with type 0.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }

    /**
     * Builds a default delegate: type 9, 24 and 26 get their own values, and every other type gets
     * an accessibility node provider chosen by SDK level.
     */
    constructor(type: Int) {
        this.type = type
        if (type == 9) {
            this.delegate = Any()

            // The Handler is bound to the main looper with a MainCallback pointing at this
            // wrapper, but it is not stored in any field here.
            Handler(Looper.getMainLooper(), MainCallback(this, 0))
            return
        } else if (type == 24) {
            this.delegate = null
            return
        } else if (type == 26) {
            // Four bytes (Int.SIZE_BYTES), reused by update() to serialize one int option into a
            // digest.
            this.delegate = ByteBuffer.allocate(Int.SIZE_BYTES)
            return
        } else {
            if (Build.VERSION.SDK_INT >= 26) {
                this.delegate = NodeProviderApi26(this)
            } else {
                this.delegate = NodeProviderBase(this)
            }
            return
        }
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        this.delegate = value
    }

    constructor(workDatabase: WorkDatabase) {
        this.type = 2
        this.delegate = workDatabase
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        this.type = 6
        // On API 25 and above the values are wrapped in ContentInfoApi25; older versions keep the
        // same three values in a TaggedValue tagged 6.
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = ContentInfoApi25(contentUri, description, linkUri)
        } else {
            this.delegate = TaggedValue(contentUri, description, linkUri, 6)
        }
    }

    constructor(contentInfo: ContentInfo) {
        this.type = 3
        this.delegate = contentInfo
    }

    constructor(editText: EditText) {
        this.type = 8
        this.delegate = EditTextHelper(editText)
    }

    constructor(bundle: Bundle) {
        this.type = 28
        // Copies the bundle's mappings, so later puts or removes on the caller's bundle do not
        // change what the getters here see.
        this.delegate = Bundle(bundle)
    }

    constructor(tag: String) {
        this.type = 29
        this.delegate = TagBuilder.build("UnityScar", tag)
    }

    companion object {
        @JvmField
        var instance: TaggedWrapper? = null

        @JvmField
        var alternateInstance: TaggedWrapper? = null

        /**
         * Synchronizes on the class object so that concurrent first calls create a single
         * instance; later calls return the stored one.
         */
        @JvmStatic
        fun getInstance(): TaggedWrapper {
            synchronized(TaggedWrapper::class.java) {
                if (instance == null) {
                    instance = TaggedWrapper(0, false)
                }
                return instance!!
            }
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // True only when the value is the string "1"; "true" or a missing key gives false.
            // Checks the short key and its long form "gcm.notification.e".
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            // Removes the six-character "gcm.n." prefix, e.g. "gcm.n.title" becomes "title"; other
            // keys are returned unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }

    /**
     * Under the client's lock, a successful remote result with no suspend pending marks one as
     * pending and forwards the cause to the callbacks. Every other case clears the flag and hands
     * off to handleSuspended.
     */
    override fun onConnectionSuspended(cause: Int) {
        val client = delegate as CompositeClient
        val lock = client.lock
        lock.lock()
        try {
            if (!client.suspendPending) {
                val remoteResult = client.remoteResult
                if (remoteResult != null) {
                    if (remoteResult.isSuccess()) {
                        client.suspendPending = true
                        client.callbacks.onConnectionSuspended(cause)
                        // Returning inside try still runs the finally block, so the lock is
                        // released on this path too.
                        return
                    }
                }
            }
            client.suspendPending = false
            CompositeClient.handleSuspended(client, cause)
        } finally {
            lock.unlock()
        }
    }

    fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * "1" or "true" in any letter case gives true; a missing key gives false, because
     * parseBoolean(null) is false.
     */
    fun getBoolean(key: String): Boolean {
        val stringWithFallback = getStringWithFallback(key)
        return "1" == stringWithFallback || java.lang.Boolean.parseBoolean(stringWithFallback)
    }

    /**
     * Null for a missing or empty value; a non-numeric value such as "abc" logs a warning naming
     * the unprefixed key and also gives null.
     */
    fun getInteger(key: String): Int? {
        val str = getStringWithFallback(key)

        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + str + ") into an int")
            }
        }
        return null
    }

    /**
     * Null when the value is missing or empty, and also when it is not a valid JSON array text,
     * after logging a warning.
     */
    fun getJsonArray(key: String): JSONArray? {
        val stringWithFallback = getStringWithFallback(key)
        if (!TextUtils.isEmpty(stringWithFallback)) {
            try {
                return JSONArray(stringWithFallback)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + stringWithFallback + ", falling back to default")
            }
        }
        return null
    }

    /**
     * Reads tb_photos newest first, ordered by the created column, and turns each row into a
     * PhotoItem. The stored thumb and opath columns are decoded through DownloadManager. An empty
     * table gives an empty list.
     */
    fun queryPhotos(): ArrayList<PhotoItem> {
        val databaseHelper = delegate as DatabaseHelper
        val arrayList = ArrayList<PhotoItem>()
        // Locking the helper serializes this query with isFavorite on the same helper.
        synchronized(databaseHelper) {
            val readableDatabase = databaseHelper.readableDatabase
            var cursor: Cursor? = null
            try {
                cursor = readableDatabase.query("tb_photos", null, null, null, null, null, "created DESC", null)
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            val created = cursor.getString(cursor.getColumnIndex("created"))
                            val thumb = cursor.getString(cursor.getColumnIndex("thumb"))
                            val originalPath = cursor.getString(cursor.getColumnIndex("opath"))
                            val duration = cursor.getString(cursor.getColumnIndex("duration"))
                            val photoItem = PhotoItem()
                            photoItem.created = created
                            photoItem.thumbPath = DownloadManager.getInstance().decodePath(thumb)
                            photoItem.originalPath = DownloadManager.getInstance().decodePath(originalPath)
                            photoItem.duration = duration
                            arrayList.add(photoItem)
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                // A failed query returns the rows read so far.
            } finally {
                cursor?.close()
            }
        }
        return arrayList
    }

    /**
     * A literal value under key wins; otherwise key + "_loc_key" names a string resource in
     * package packageName, formatted with the key + "_loc_args" JSON array when present. An unknown
     * resource or too few arguments gives null.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val stringWithFallback = getStringWithFallback(key)
        if (!TextUtils.isEmpty(stringWithFallback)) {
            return stringWithFallback
        }
        // Reached only when the key itself has no value; the sibling key names the string resource
        // to use.
        val resourceName = getStringWithFallback(key + "_loc_key")
        if (TextUtils.isEmpty(resourceName)) {
            return null
        }
        val identifier = resources.getIdentifier(resourceName, "string", packageName)
        // getIdentifier returns 0 when no string resource of that name exists in the package.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            return null
        }
        val jsonArray = getJsonArray(key + "_loc_args")
        var args: Array<String?>? = null
        if (jsonArray != null) {
            val length = jsonArray.length()
            args = arrayOfNulls<String>(length)

            // optString converts each element to text, e.g. [3, "x"] becomes ["3", "x"].
            for (i in 0..length - 1) args[i] = jsonArray.optString(i)
        }
        // Without an args array the resource is returned as written, with no formatting step.
        if (args == null) {
            return resources.getString(identifier)
        }
        try {
            return resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e)
            return null
        }
    }

    /**
     * Tries the key as given, then the long form for "gcm.n." keys. Example: "gcm.n.title" is
     * absent but "gcm.notification.title" is present, so the long key is read. If neither exists,
     * getString returns null.
     */
    fun getStringWithFallback(requestedKey: String): String? {
        val bundle = delegate as Bundle
        var key = requestedKey
        if (!bundle.containsKey(key) && requestedKey.startsWith("gcm.n.")) {
            val longKey = if (!requestedKey.startsWith("gcm.n.")) {
                requestedKey
            } else {
                requestedKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(longKey)) key = longKey
        }
        return bundle.getString(key)
    }

    /**
     * True when tb_favorite has at least one row whose thumb column equals the encoded path; any
     * exception gives false.
     */
    fun isFavorite(path: String): Boolean {
        val databaseHelper = delegate as DatabaseHelper
        synchronized(databaseHelper) {
            var query: Cursor? = null
            try {
                val readableDatabase = databaseHelper.readableDatabase
                query = readableDatabase.query("tb_favorite", null, "thumb=?", arrayOf(DownloadManager.getInstance().encodePath(path)), null, null, null, null)
                if (!readableDatabase.isOpen || query == null || query.getCount() <= 0 || !query.moveToFirst()) {
                    query!!.close()
                    return false
                }
                return true
            } catch (e: Exception) {
                return false
            } finally {
                query?.close()
            }
        }
    }

    /** Type 4: the viewer's download finished, so its video replaces the thumbnail. */
    override fun onDownloadComplete() {
        DeferredAction(this, 10).run()
    }

    /** Type 4: a failed download leaves the thumbnail in place. */
    override fun onError(error: Exception) {
    }

    /**
     * Runs the actions queued on the host's controller right away.
     */
    fun flushPending() {
        val host = delegate as FragmentHost
        val controller = host.controller
        controller.execPendingActions()
    }

    /**
     * Returns a copy that keeps only "from" and keys starting with "google.c.a.". Example: {from,
     * google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}. Iterating the original while
     * removing from the copy keeps the iterated key set unchanged.
     */
    fun stripNonEssentialKeys(): Bundle {
        val bundle = delegate as Bundle
        val essentials = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                essentials.remove(key)
            }
        }
        return essentials
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * With no pre-layout info, or an unchanged position, the holder is queued as an addition.
     * Otherwise a move is requested from the old to the new position. The animation runner is
     * posted only when something was queued.
     */
    fun processAppeared(viewHolder: ViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo?) {
        val recyclerView = delegate as RecyclerView
        viewHolder.setRecyclable(false)
        val itemAnimator = recyclerView.mItemAnimator as ItemAnimatorImpl
        var animationQueued: Boolean
        // When preInfo is present, postInfo must be non-null, or the !! assertion throws.
        if (preInfo == null || (preInfo.left == postInfo!!.left && preInfo.top == postInfo.top)) {
            itemAnimator.resetAnimation(viewHolder)
            val view: View = viewHolder.itemView
            // An added view starts fully transparent before it joins pendingAdditions.
            view.alpha = 0.0f
            itemAnimator.pendingAdditions.add(viewHolder)
            animationQueued = true
        } else {
            animationQueued = itemAnimator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        }
        if (animationQueued) {
            recyclerView.postAnimationRunner()
        }
    }

    /**
     * preInfo must be non-null. When postInfo is missing, the target is the view's current left
     * and top. Example: pre (0,100), view now at (0,300) and not removed gives a move from (0,100)
     * to (0,300). A removed holder or an unchanged position is queued as a removal instead.
     */
    fun processDisappeared(viewHolder: ViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo?) {
        val recyclerView = delegate as RecyclerView
        recyclerView.mRecycler.unscrapView(viewHolder)
        recyclerView.addAnimatingView(viewHolder)
        viewHolder.setRecyclable(false)
        val itemAnimator = recyclerView.mItemAnimator as ItemAnimatorImpl
        val fromLeft = preInfo!!.left
        val fromTop = preInfo.top
        val view: View = viewHolder.itemView
        val toLeft = if (postInfo == null) view.left else postInfo.left
        val toTop = if (postInfo == null) view.top else postInfo.top
        val animationQueued: Boolean
        if (viewHolder.isRemoved() || (fromLeft == toLeft && fromTop == toTop)) {
            itemAnimator.resetAnimation(viewHolder)
            itemAnimator.pendingRemovals.add(viewHolder)
            animationQueued = true
        } else {
            // Places the view at the target while keeping its current width and height.
            view.layout(toLeft, toTop, view.width + toLeft, view.height + toTop)
            animationQueued = itemAnimator.animateMove(viewHolder, fromLeft, fromTop, toLeft, toTop)
        }
        if (animationQueued) {
            recyclerView.postAnimationRunner()
        }
    }

    override fun getClip(): ClipData {
        return (delegate as ContentInfo).clip
    }

    /**
     * A closed submenu is mapped to its root menu, and the panel that owns the root is looked up.
     * For a submenu, the panel-closed callback gets the root menu and the panel is closed with
     * true. Otherwise the caller's allMenusAreClosing flag is passed. A null panel array means
     * nothing is closed.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        val rootMenu = closedMenu.getRootMenu()
        val isSubMenu: Boolean
        if (rootMenu !== closedMenu) {
            isSubMenu = true
            closedMenu = rootMenu
        } else {
            isSubMenu = false
        }
        val delegateImpl = delegate as DelegateImpl
        val panels = delegateImpl.panels
        val length = if (panels != null) panels.size else 0

        var panel: PanelState? = null
        for (i in 0 until length) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === closedMenu) {
                panel = candidate
                break
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                delegateImpl.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegateImpl.closePanel(panel, true)
            } else {
                delegateImpl.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun onApiFailure(result: ConnectionStatus?, api: ApiInfo?, optional: Boolean) {
    }

    /**
     * Forwards collection to the wrapped StateFlow. The Nothing return type reflects that
     * collecting a state flow does not complete normally.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        (delegate as StateFlow<Any?>).collect(collector)
    }

    /**
     * The first hint is stored by reference; later non-null hints are merged into it with putAll,
     * and a null hint leaves the stored one as it is. The local result is then set to SUCCESS
     * before tryFinish runs.
     */
    override fun onConnected(connectionHint: Bundle?) {
        val client = delegate as CompositeClient

        val lock = client.lock
        lock.lock()
        try {
            val storedHint = client.connectionHint
            if (storedHint == null) {
                client.connectionHint = connectionHint
            } else if (connectionHint != null) {
                storedHint.putAll(connectionHint)
            }
            client.localResult = ConnectionStatus.SUCCESS
            CompositeClient.tryFinish(client)
        } finally {
            lock.unlock()
        }
    }

    override fun onBaseConnected(bundle: Bundle?) {
    }

    /**
     * A null option returns before the digest is touched. Otherwise the key bytes are hashed, then
     * the option as four big-endian bytes (ByteBuffer's default order), e.g. 1 gives 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray?, option: Any?, messageDigest: MessageDigest) {
        val num = option as Int? ?: return
        messageDigest.update(keyBytes)
        val byteBuffer = delegate as ByteBuffer
        synchronized(byteBuffer) {
            (byteBuffer as Buffer).position(0)
            messageDigest.update(byteBuffer.putInt(num).array())
            return
        }
    }

    /**
     * Example: a width of 1080 with right padding 32 gives an end of 1048.
     */
    override fun getParentEnd(): Int {
        val layoutManager = delegate as LayoutManager
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    /**
     * Type 7 builds a new ContextFactory from the holder's context on every call. Any other type
     * treats the delegate as a Context and returns its ConnectivityManager.
     */
    override fun get(): Any? {
        if (type != 7) {
            return (delegate as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        } else {
            val contextHolder = delegate as ContextHolder
            return ContextFactory(contextHolder.context as Context, StreamEncoder(), DefaultConfig())
        }
    }

    override val value: Any?
        get() = (delegate as StateFlow<Any?>).value

    override fun onBaseSuspended(cause: Int) {
    }

    override fun onCancel() {
        val operation = delegate as CancellableOperation
        operation.cancel()
    }

    /**
     * Disconnects every client in the map, then replaces the scope set with an empty one.
     */
    override fun disconnectAll() {
        val client = delegate as ClientImpl

        for (apiClient in client.clients.values) {
            apiClient.disconnect()
        }
        val scopeHolder = client.scopeHolder
        scopeHolder.scopes = Collections.emptySet()
    }

    /**
     * Outer left edge of the child, including its decoration and margin. Example: left 40, inset
     * 8, margin 16 gives 16.
     */
    override fun getChildStart(view: View): Int {
        val layoutManager = delegate as LayoutManager
        return view.left - (view.getLayoutParams() as ChildLayoutParams).decorInsets.left - (view.getLayoutParams() as ChildLayoutParams).leftMargin
    }

    /**
     * The delegate must be a pair whose first element is FactoryOptions and whose second is a
     * TaggedValue.
     */
    override fun build(): Any {
        val pair = delegate as pair.PairValue
        return Loader(pair.first as FactoryOptions, pair.second as TaggedValue)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val menuView = delegate as ActionMenuView

        val callback = menuView.menuBuilderCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Stores the result, which may be null, and runs tryFinish while holding the client's lock.
     */
    override fun onConnectionFailed(result: ConnectionStatus?) {
        val client = delegate as CompositeClient
        val lock = client.lock
        lock.lock()
        try {
            client.localResult = result
            CompositeClient.tryFinish(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Only a root menu notifies the window callback, and only when an action bar is present and
     * the delegate is not destroyed. It returns true in every case.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val rootMenu = menu.getRootMenu()
        if (menu === rootMenu) {
            val delegateImpl = delegate as DelegateImpl
            if (delegateImpl.hasActionBar) {
                val callback = delegateImpl.window.callback
                if (callback != null && !delegateImpl.destroyed) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
        }
        return true
    }

    /**
     * Replaces the state with a fresh ConnectingState, starts it, then wakes every waiter on
     * stateCondition, all while holding the lock that the condition belongs to.
     */
    override fun restartConnecting() {
        val client = delegate as ClientImpl
        val lock = client.lock
        lock.lock()
        try {
            client.state = ConnectingState(client, client.settings, client.optionalApis, client.availability, client.signInBuilder, client.lock, client.context)
            client.state.begin()
            client.stateCondition.signalAll()
        } finally {
            lock.unlock()
        }
    }

    /**
     * False when no click listener is set; otherwise the result comes from the owning toolbar's
     * menu host.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val listener = (delegate as ActionMenuView).onMenuItemClickListener
        return listener != null && ((listener as AdapterCallback).owner as Toolbar).menuHost.onMenuItemSelected()
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return delegate as ContentInfo
    }

    /**
     * Only type 3 prints the wrapped ContentInfo; other types use the default Object form.
     */
    override fun toString(): String {
        if (type != 3) {
            return super.toString()
        } else return "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
    }

    override fun getChildAt(index: Int): View? {
        val layoutManager = delegate as LayoutManager
        return layoutManager.getChildAt(index)
    }

    override fun getParentStart(): Int {
        val layoutManager = delegate as LayoutManager
        return layoutManager.getPaddingLeft()
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    /**
     * Outer right edge of the child. Example: right 200, inset 8, margin 16 gives 224.
     */
    override fun getChildEnd(view: View): Int {
        val layoutManager = delegate as LayoutManager
        return view.right + (view.getLayoutParams() as ChildLayoutParams).decorInsets.right + (view.getLayoutParams() as ChildLayoutParams).rightMargin
    }

    /**
     * A statSize of -1 means the descriptor is not a regular file. In that case it is closed and
     * IllegalArgumentException is thrown. Otherwise the channel comes from an
     * AutoCloseInputStream, which closes the descriptor when the stream closes.
     */
    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val parcelFileDescriptor = delegate as ParcelFileDescriptor
        val statSize = parcelFileDescriptor.statSize
        if (statSize != -1L) return ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).channel

        parcelFileDescriptor.close()
        throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
    }
}
