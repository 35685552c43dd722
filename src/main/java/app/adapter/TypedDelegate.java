/*
 * Implements many unrelated callback and factory interfaces in one class, where the constructor
 * that is called fixes kind and target and most methods cast target to the one type they need.
 * Calling a method on an instance built for a different purpose fails with a ClassCastException,
 * or with a NullPointerException when target is null. The methods createDigest, onMenuChanged,
 * dispatchItemSelected and createLoader choose their branch by kind. The behaviours include
 * forwarding menu and presenter events, querying fonts through a content provider, copying a
 * stream to a file with a pooled buffer, handling WebView messages that carry JSON session
 * commands, looking up words in a trie and keeping a small pool of LockEntry objects.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.d1_2;
import androidx.work.impl.WorkDatabase;

import arrays.BufferPool;

import base.SourceRef;

import cache.DigestHolder;
import cache.KeyCache;
import cache.LockEntry;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.d31;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.lt0;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.sc1;

import engine.PooledEntry;

import factory.PoolFactory;

import fonts.FontEntry;
import fonts.FontSource;
import fonts.ValuePair;

import graphics.StyleSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

import load.DataEncoder;
import load.HeaderCheck;
import load.HeaderParser;
import load.LoadOptions;

import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.NestedMenuPopup;
import menu.PopupInfo;
import menu.PresenterCallback;
import menu.SharedHolder;
import menu.SubMenuModel;

import message.WebMessageData;

import model.AssetFetcherSource;
import model.AssetSourceLoader;
import model.ByteSourceLoader;
import model.BytesConverter;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.UriFetcherSource;
import model.UriSourceLoader;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import pager.PageCallback;

import provider.ProviderQuery;

import proxy.BoundaryCasts;

import text.TextHelper;

import viewcompat.InsetsControl;
import viewcompat.LegacyClipBuilder;
import viewcompat.ModernClipBuilder;
import viewcompat.ModernInsetsControl;

import webbridge.FeatureFlags;
import webbridge.PeerFactory;
import webbridge.ReplyProxy;

import widget.ItemHoverCallback;
import widget.OverflowPresenter;
import widget.WidgetCallback;

import app.ui.Trie;
import words.TrieLoadTask;

public class TypedDelegate implements MenuCallback, ItemHoverCallback, PresenterCallback, WidgetCallback, ProviderQuery, StyleSource, PageCallback, WebMessageListenerBoundaryInterface, HeaderCheck, PoolFactory, LoaderFactory, AssetFetcherSource, BytesConverter, DataEncoder, UriFetcherSource {

	public static TypedDelegate instance;
	// Selects which of the combined behaviours this instance carries out.
	public final int kind;
	// State object whose type depends on kind.
    public  Object target;

	/**
	 * The no-argument form uses kind 27 with a KeyCache built around this instance. Because 27 is
	 * not 21, createDigest takes its SHA-256 branch.
	 */
	public TypedDelegate(){
		kind=27;
		target=new KeyCache(this);
	}

	/**
	 * Matches the data handled here: encodeToFile casts its input to InputStream, and wrapBytes
	 * produces one.
	 */
	@Override
	public final Class getStreamClass() {
		return InputStream.class;
	}

	/**
	 * The target must be an OverflowPresenter. For a submenu, the whole menu tree is closed from
	 * its root first. The original menu, not the root, is then passed to the presenter's callback,
	 * if one is set.
	 */
	@Override
	public final void onMenuVisibilityChanged(MenuModel menu, boolean isVisible){
		MenuModel o = menu;
		if (o instanceof SubMenuModel) {
			o.getRootMenu().close(false);
		}
		PresenterCallback listener = ((OverflowPresenter)target).presenterCallback;
		if (listener != null) {
			listener.onMenuVisibilityChanged(o, isVisible);
		}
	}

	/**
	 * Target is null when the Context/Uri constructor found no provider. Release the client only
	 * after queryFonts is no longer needed.
	 */
	@Override
	public final void close() {
		ContentProviderClient contentProviderClient =(ContentProviderClient)target;
		if (contentProviderClient != null) {
			contentProviderClient.release();
		}
	}

	@Override
	public void onState(int i) {

	}

	/**
	 * Removes only the callbacks posted with this menu as the token, which is how
	 * scheduleMenuChange posts its delayed HoverRunnable.
	 */
	@Override
	public final void cancelPendingItem(MenuModel menu, MenuItem menuItem) {
            ((NestedMenuPopup)target).handler.removeCallbacksAndMessages(menu);
	}
	

	/**
	 * Copies the whole stream into the file and returns true only when every chunk was written and
	 * the file closed without error. An IOException is logged at debug level (3) when that level
	 * is loggable, and false is returned. The input stream itself is left open for the caller.
	 */
	@Override
	public final boolean encodeToFile(Object obj, File file, LoadOptions options) {
		InputStream stream = (InputStream) obj;
		BufferPool arena = (BufferPool)target;
		// The 65536-byte array is borrowed from the pool held in target. The finally block returns
		// it to the pool whether or not the copy succeeds.
		byte[] buffer = ((byte[]) arena.obtain(65536, byte[].class));
		boolean success = false;
		OutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			int read;
			// Only the bytes actually read are written, so the last partial chunk is not padded.
			// For example, a 100000-byte stream is written as 65536 and then 34464 bytes.
			while ((read = stream.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			// Closing inside the try means a failed flush or close still counts as failure,
			// because success is set only afterwards. The second close in finally is then a no-op.
			fos.close();
			success = true;
		} catch (IOException e) {
			if (Log.isLoggable("StreamEncoder", 3)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
			}
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {

				}
			}
			((BufferPool)target).release(buffer);
		}
		return success;
	}

	/**
	 * The selection "query = ?" is bound to args. A null client, meaning no provider was found,
	 * and a RemoteException both give null, so callers must handle a null cursor and close any
	 * cursor they receive.
	 */
	@Override
	public final Cursor queryFonts(Uri uri, String [] projection, String [] args) {
        ContentProviderClient client = (ContentProviderClient ) target;
        if (client == null) {
            return null;
        }
        try {
			client = (ContentProviderClient)target;
            Cursor cursor = client.query(uri, projection, "query = ?", args, null, null);
            return cursor;
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }
        return null;
	}

	/**
	 * Target must be the ContentResolver given through the (int, Object) constructor.
	 */
	@Override
	public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
			 ContentResolver contentResolver = (ContentResolver)target;
        return new com.bumptech.glide.load.data.a_2(contentResolver, uri, 1);
	}

	@Override
	public final String[] getSupportedFeatures() {
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
	}

	@Override
	public final void refreshFragment() {
		d1_2 fragmentManager = (d1_2)target;
			fragmentManager.a();
	}

	@Override
	public final int getSizeOf(Object obj) {
			FontEntry entry = (FontEntry)obj;
			return entry.size;
	}

	/**
	 * Kind 21 builds a PooledEntry from the first and second values of the ValuePair in target.
	 * Every other kind gets a new SHA-256 digest on each call, so callers never share digest
	 * state. The checked NoSuchAlgorithmException is rethrown unchecked.
	 */
	@Override
	public final Object createDigest() {
		switch (kind) {
			case 21: {
				ValuePair pair = (ValuePair) this.target;
				return new PooledEntry((SourceRef) pair.first, (PoolRef) pair.second);
			}
			default:{
				try {
					return new DigestHolder(MessageDigest.getInstance("SHA-256"));
				} catch (NoSuchAlgorithmException e) {
					throw new RuntimeException(((Throwable)e));
				}
			}	
		}
	}

	@Override
	public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String str) {
		return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
	}

	@Override
	public final boolean isEnabled(Object object) {
			return ((FontEntry)object).enabled;
	}

	/**
	 * Returns false for the presenter's own top-level menu. Any other menu must be a SubMenuModel,
	 * and the getClass calls throw a NullPointerException if its item or target is null, before
	 * the presenter's callback is asked. With no callback set, the result is false.
	 */
	@Override
	public final boolean onPrepareSubMenu(MenuModel subMenu){
		if (subMenu == ((OverflowPresenter)target).menu) {
			return false;
		}
			((SubMenuModel)subMenu).item.getClass();
			((OverflowPresenter)target).getClass();
			OverflowPresenter presenter = (OverflowPresenter)target;
			PresenterCallback listener = (presenter).presenterCallback;
			return listener != null ? listener.onPrepareSubMenu(subMenu) : false;
	}

	/**
	 * Cancels every pending callback, finds the popup that shows menuBuilder, and posts a
	 * HoverRunnable for that popup's successor 200 ms later. For example, with shownMenus [A, B],
	 * passing A schedules with B and passing B schedules with null. A menu that is not shown
	 * schedules nothing.
	 */
	@Override
	public final void scheduleMenuChange(MenuModel menuBuilder, MenuItemModel menuItem) {
		Handler handler = ((NestedMenuPopup)target).handler;
			int index = 0;
			// A null token clears all callbacks and messages on the handler, not just those of
			// this menu, so only the newest hover change stays pending.
			handler.removeCallbacksAndMessages(null);
			int count = ((NestedMenuPopup)target).shownMenus.size();
			int i = 0;
			// This is a linear search for the first PopupInfo whose menu is menuBuilder. If none
			// matches, index becomes -1.
			while (true) {
				if (i < count) {
					PopupInfo info = (PopupInfo) ((NestedMenuPopup)target).shownMenus.get(i);
					if (menuBuilder == info.menu) {
					} else {
						++i;
						continue;
					}
					index = i;
				} else {
					index = -1;
				}

				break;
			}

			if (index == -1) {
				return;
			}

			int nextIndex = index + 1;
		PopupInfo nextInfo = nextIndex < ((NestedMenuPopup)target).shownMenus.size() ? (PopupInfo) ((NestedMenuPopup)target).shownMenus.get(nextIndex) : ((PopupInfo) null);
		HoverRunnable r = new HoverRunnable(this, nextInfo, menuItem, menuBuilder, 0);
			// The delay is measured on the uptime clock, which postAtTime uses, so time spent in
			// deep sleep does not count toward the 200 ms.
			long when = SystemClock.uptimeMillis() + 200;
		((NestedMenuPopup)target).handler.postAtTime(r, menuBuilder, when);
		
	}

	/**
	 * Turns the boundary message into WebMessageData and requires it to be a string. The string is
	 * parsed as JSON of the form {"method": ..., "data": {"adSessionId": ...}}, and startSession
	 * and finishSession are dispatched through the object in target, which must be an ar0.
	 */
	@Override
	public final void onPostMessage(WebView webView, InvocationHandler handler, Uri uri, boolean isMainFrame, InvocationHandler jsReplyProxyHandler) {
WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface)BoundaryCasts.cast(WebMessageBoundaryInterface.class, handler);
		
		InvocationHandler[] posts = webMessage.getPorts();
		// Each raw port handler is wrapped in a SharedHolder at the same position in the array.
		SharedHolder[] webMessagePorts = new SharedHolder[posts.length];
		int i=0;
		while (i<posts.length) {
			webMessagePorts[i] = new SharedHolder(posts[i]);
			i += 1;
			continue;
		}
		WebMessageData webMessageCompat = null;
			// When the payload feature is present, type 0 becomes string data and type 1 becomes
			// an ArrayBuffer. Any other type leaves webMessageCompat null, so the message is
			// dropped by the return below. Without the feature, getData supplies the message as a
			// string.
			if (FeatureFlags.payloadFeature.isSupported()) {
                WebMessagePayloadBoundaryInterface webMessagePayload = (WebMessagePayloadBoundaryInterface)BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
                int webMessageType = webMessagePayload.getType();
				switch (webMessageType) {
				default:
					break;
				case 1:
					webMessageCompat = new WebMessageData(webMessagePayload.getAsArrayBuffer(), webMessagePorts);
					break;
				case 0:
					webMessageCompat = new WebMessageData(webMessagePayload.getAsString(), webMessagePorts);
				}
            } else {
				webMessageCompat = new WebMessageData(webMessage.getData(), webMessagePorts);
            }

        if (webMessageCompat == null) {
            return;
        }
		
		IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, jsReplyProxyHandler);
			ReplyProxy replyPeer = (ReplyProxy)replyProxy.getOrCreatePeer(new PeerFactory(0, replyProxy));
	
			 ar0 javaScriptMessageRouter= (ar0) target;
			// Throws a NullPointerException before any parsing when target is null.
			javaScriptMessageRouter.getClass();
	
			// Only string messages are parsed. An ArrayBuffer message ends in an
			// IllegalStateException instead of being ignored.
			if (webMessageCompat.type != 0) {
				int messageType = webMessageCompat.type;
				String typeName = messageType == 0 ? "String" : (messageType == 1 ? "ArrayBuffer" : "Unknown");
				String requestedName = "String";
				
				throw new IllegalStateException("Wrong data accessor type detected. " + typeName + " expected, but got " + requestedName);
			}
				String messageText = (String)webMessageCompat.data;
				
				try {
				// A missing method or data.adSessionId, or malformed JSON, raises a JSONException.
				// It is logged and the message is dropped without any session change.
				JSONObject messageJson = new JSONObject(messageText);
				String method = messageJson.getString("method");
				String adSessionId = messageJson.getJSONObject("data").getString("adSessionId");
				if (!method.equals("startSession")) {
					// Any method other than the two session commands only evaluates
					// jt0.a.booleanValue() and changes no session.
					if (!method.equals("finishSession")) {
						jt0.a.booleanValue();
					} else {
						pt0 sessions = ( pt0) javaScriptMessageRouter.p;
						// An id with no entry in c is ignored. A known one has a() called on it
						// and is then removed, so a repeated finishSession for the same id does
						// nothing.
						lt0 session = (lt0)sessions.c.get(adSessionId);
						if (session != null) {
								session.a();
								sessions.c.remove(adSessionId);
						}
					}
				} else {
					pt0.a((pt0)(((ar0)javaScriptMessageRouter).p), adSessionId);
				}
	
			} catch (JSONException e) {
				sc1.r("Error parsing JS message in JavaScriptSessionService.", ((Throwable)e));
			}
	
	}

	/**
	 * Reads the header type from the stream in target and rewinds it in finally, even when
	 * readType throws. The stream must support reset, or reset throws.
	 */
	@Override
	public final ImageHeaderParser$ImageType decodeImageType(HeaderParser parser) throws IOException {
		try {
				return parser.readType(((InputStream)target));
		} finally {
				((InputStream)target).reset();
		}
	}

	/**
	 * Kind 1 expects a WindowCallbackWrapper: an open toolbar overflow reports the panel closed,
	 * and otherwise the panel is reported opened only if onPreparePanel agrees. Every other kind
	 * expects a Toolbar. When its overflow is absent or not showing, t() is called on each
	 * element's a field, and the change is then passed to g0, if set.
	 */
	@Override
	public final void onMenuChanged(MenuModel menu){
		switch (kind) {
			case 1: {
					if (((WindowCallbackWrapper)target).decorToolbar.toolbar.isOverflowOpen()) {
						((WindowCallbackWrapper)target).windowCallback.onPanelClosed(108, menu);
					} else if (((WindowCallbackWrapper)target).windowCallback.onPreparePanel(0, null, menu)) {
						((WindowCallbackWrapper)target).windowCallback.onMenuOpened(108, menu);
					}
					break;
			}
			default:{
			OverflowPresenter toolbarMenu = ((Toolbar)target).p.I;
                if (toolbarMenu == null || !toolbarMenu.isOverflowShowing()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so changes made to the
                    // list during the loop do not disturb it.
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar)target).V.r).iterator();
                    while (it.hasNext()) {
                            androidx.fragment.app.d0_2 frag =(androidx.fragment.app.d0_2)it.next() ;
                        frag.a.t();
                    }
                }
                MenuCallback menuListener =( (Toolbar)target).g0;
                if (menuListener != null) {
                    menuListener.onMenuChanged(menu);
                }
                break;
			}
		}
	}

	/**
	 * ByteArrayInputStream reads the given array directly without copying it, so later changes to
	 * arg are visible to the stream.
	 */
	@Override
	public final Object wrapBytes(byte[] arg) {
		return new ByteArrayInputStream(arg);
	}

	/**
	 * Kind 1 never handles a selection. Other kinds return true only when the Toolbar's g0
	 * callback exists and reports the item handled.
	 */
	@Override
	public final boolean dispatchItemSelected(MenuModel subMenu, MenuItem item){
		switch (kind) {
			case 1: {	
				return false;
			}
			default:{
				MenuCallback listener = ((Toolbar)target).g0;
			boolean baseResult = false;
                if (listener != null && listener.dispatchItemSelected(subMenu, item)) {
                        baseResult = true;	
                } 
                return baseResult;
			}
		}
	}

	@Override
	public void onPageScrolled(int i, float f) {
		
	}


	@Override
	public void onIndexChanged(int i) {
		
	}

	/**
	 * The caller chooses kind and target, and they must match the casts in the methods that will
	 * be called, for example kind 24 with an AssetManager for createLoader.
	 */
	public TypedDelegate(int kind, Object object){
		this.kind = kind;
		this.target = object;
	}
	
	/**
	 * Descends one trie level per character, and the first character with no child returns an
	 * empty immutable list. For "cat", the walk goes root, c, a, t and then collects every word
	 * below t. An empty keyword collects every word from the root.
	 */
	public final List findWordMatches(String keyword) {
    Trie current = (Trie)target;
    	for (char c : keyword.toCharArray()) {
        	if (current.children.containsKey(c)) {
            	current = (Trie) current.children.get(c);
				continue;
        	}
        	return Collections.emptyList();
    	}
    return current.collectWords();
	}
	
	/**
	 * Kind 10 chooses the builder by API level: ModernClipBuilder from API 31, LegacyClipBuilder
	 * below it.
	 */
	public TypedDelegate(ClipData clipData, int i){
		this.kind = 10;
		this.target = Build.VERSION.SDK_INT >= 31 ? new ModernClipBuilder(clipData, i) : new LegacyClipBuilder(clipData, i);
	}
	
	/**
	 * Kind 9. acquireUnstableContentProviderClient returns null when no provider matches the uri,
	 * which queryFonts and close both allow for.
	 */
	public TypedDelegate(Context context, Uri uri){
		this.kind = 9;
		this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}
	
	/**
	 * Kind 11 uses ModernInsetsControl from API 30 and InsetsControl below it. The view field is
	 * also assigned directly after the modern object is constructed.
	 */
	public TypedDelegate(View view){
		this.kind = 11;
		InsetsControl compat;
		if (Build.VERSION.SDK_INT >= 30) {
			ModernInsetsControl modern = new ModernInsetsControl(view);
			compat = modern;
			modern.view = view;
		} else {
			compat = new InsetsControl(view);
		}
		this.target = compat;
	}
	
	/**
	 * Kind 11 built around an existing controller, with no view passed to ModernInsetsControl.
	 */
	public TypedDelegate(WindowInsetsController windowI){
		this.kind = 11;
		ModernInsetsControl compat = new ModernInsetsControl(null);
		compat.controller=windowI;
		this.target = compat;
	}
	
	/**
	 * A null TextView is rejected at once rather than when TextHelper first uses it.
	 */
	public TypedDelegate(TextView textView){
		this.kind = 14;
		if (textView == null) {
				throw new NullPointerException("textView cannot be null");
		}
		this.target = new TextHelper(textView);
	}

	public TypedDelegate(WorkDatabase workDatabase){
		this.kind = 18;
		d31.i(workDatabase, "workDatabase");
		this.target = workDatabase;
	}

	public TypedDelegate(FontSource upsell){
		this.kind = 7;
		this.target = upsell;
	}

	/**
	 * Kind 19 starts with an empty Trie root in target, then runs a TrieLoadTask on the stream
	 * with this delegate.
	 */
	public TypedDelegate(InputStream stream) {
		this.kind = 19;
		this.target = new Trie(null);	
		TrieLoadTask s=new TrieLoadTask(this, 0);
		s.execute(stream);
	}

	/**
	 * Only kind 26 gets a SharedHolder, created with 22 and this. Every other kind, 22 included,
	 * gets an empty ArrayDeque, which acquireBuffer and releaseBuffer require.
	 */
	public TypedDelegate(int kind) {
		this.kind = kind;
		if((kind==22))
			target=new ArrayDeque();
		else if((kind==26)){
			target = new SharedHolder(22, this);
		}
		else
			target = new ArrayDeque();
	}

	/**
	 * Kind 26 reads from the SharedHolder in target, and kind 24 needs an AssetManager in target.
	 * Every other kind builds a UriSourceLoader around this delegate.
	 */
	@Override
	public final Loader createLoader(LoaderRegistry registry) {
		switch (kind) {
			case 26: {
				return new ByteSourceLoader(1, ((SharedHolder)target));
			}
			case 24: {
				return new AssetSourceLoader( (AssetManager)target, this);
			}
			default: {
				return new UriSourceLoader(this);
			}
		}	
	}

	/**
	 * Takes a pooled entry under the queue's lock and creates a new LockEntry outside the lock
	 * when the pool is empty, so the result is never null.
	 */
	public final LockEntry acquireBuffer() {
		Queue queueVal;
		LockEntry  destBuffer;
		synchronized (this.target) {
			if (((Queue)target).isEmpty()) {
				destBuffer = null;
			} else {
				queueVal = (Queue)target;
				destBuffer = (LockEntry)queueVal.poll();
			}
		}
			return destBuffer == null ? new LockEntry() : destBuffer;
	}

	/**
	 * Keeps at most 10 idle entries. When 10 are already queued, the returned buffer is discarded
	 * and left to garbage collection.
	 */
	public final void releaseBuffer( LockEntry buffer) {
		int maxPoolSize = 10;
			synchronized (((Queue)target)) {
				if (((Queue)target).size() < maxPoolSize) {
					((Queue)target).offer(buffer);
				}
			}

	}

}
