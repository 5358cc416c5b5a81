package com.weibo.game.pelsalio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.test.activity.TestActivity;
import com.weibo.game.pelsalio.MainActivity;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the Unity engine's part: launches MainActivity as Android does (the Application first),
 * then makes the calls of the file named by -Dexample.input, one a line:
 * <ul>
 * <li>a public method of MainActivity and its String arguments, separated by tabs;</li>
 * <li>a static call, such as com.brimemex.game.xwz.Unity2Java.GetChannelID, or a chain that starts
 * with one, such as com.weibo.sina_game_pelsalio_weibosdk.WBAuthActivity.getInstance().Logout;</li>
 * <li>{@code result<TAB>code<TAB>key=value...}: the activity started for a result answers, as Android
 * delivers it (-1 OK, 0 cancelled);</li>
 * <li>{@code navigate<TAB>url}: the page in the H5 dialog goes to url;</li>
 * <li>{@code restart}: the game is closed and launched again.</li>
 * </ul>
 * With -Dexample.activity=TestActivity it launches the SDK test screen instead, and each line names
 * a button id to click, or back. It prints each return value, UnitySendMessage and toast, what
 * the clipboard holds and what the H5 dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	/**
	 * Replaced on every launch, so each step reads the activity through it rather than keeping its
	 * own reference.
	 */
	private ActivityController<? extends Activity> controller;
	/**
	 * How many toasts are already printed; settle prints only those after this index.
	 */
	private int toasts;
	/**
	 * The last printed dialog and clipboard states, so a state prints only when it changes.
	 */
	private String dialogState = "";
	private String clipboard = "";

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output to the console, in order with the calls.
		ShadowLog.stream = System.out;
		boolean testScreen = "TestActivity".equals(System.getProperty("example.activity"));
		String input = System.getProperty("example.input", "src/example/unity-calls.txt");
		launch(testScreen ? TestActivity.class : MainActivity.class);
		for (String line : Files.readAllLines(Paths.get(input), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("\n> " + line.replace('\t', ' '));
			// The -1 limit keeps trailing empty fields: "Pay\tx\t" gives three parts, so an empty
			// last argument still counts toward the arity.
			String[] parts = line.split("\t", -1);
			// Read again on every line because restart swaps the controller.
			Activity activity = controller.get();
			if (testScreen) {
				if ("back".equals(parts[0])) {
					activity.onBackPressed();
				} else {
					// The id is looked up by name in the app's own package.
					activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()))
							.performClick();
				}
			} else if ("result".equals(parts[0])) {
				deliverResult(activity, parts);
			} else if ("navigate".equals(parts[0])) {
				navigate(parts[1]);
			} else if ("restart".equals(parts[0])) {
				// Takes the old activity through the rest of its lifecycle before a new one is
				// built.
				controller.pause().stop().destroy();
				launch(MainActivity.class);
			} else {
				Object result = call(activity, parts);
				if (result != null) {
					System.out.println("=> " + result);
				}
			}
			settle();
		}
	}

	private void launch(Class<? extends Activity> activityClass) throws InterruptedException {
		// setup() runs create, start, resume and makes the activity visible.
		controller = Robolectric.buildActivity(activityClass).setup();
		settle();
	}

	private Object call(Activity activity, String[] parts) throws Exception {
		// Splits a chain at "().": "a.B.getInstance().Logout" gives ["a.B.getInstance", "Logout"].
		String[] chain = parts[0].split("\\(\\)\\.");
		Object target = activity;
		// A dot in the first step means a static call: the class is the part before the last dot,
		// and the method takes no arguments.
		if (chain[0].contains(".")) {
			int dot = chain[0].lastIndexOf('.');
			target = find(Class.forName(chain[0].substring(0, dot)), chain[0].substring(dot + 1), 0).invoke(null);
		} else {
			// A bare name becomes a one-step chain on the activity; the loop skips slot 0.
			chain = new String[] { null, chain[0] };
		}
		for (int i = 1; i < chain.length; i++) {
			// Only the last call gets the line's arguments, all as Strings; earlier steps take
			// none.
			Object[] args = i == chain.length - 1 ? java.util.Arrays.copyOfRange(parts, 1, parts.length, Object[].class)
					: new Object[0];
			// Looked up on the runtime class, so a method of a subclass is found.
			target = find(target.getClass(), chain[i], args.length).invoke(target, args);
		}
		// A chain that ends on the activity, or a void call, gives null, and nothing is printed.
		return target == activity ? null : target;
	}

	/**
	 * Public methods only, inherited ones included; the first match by name and count wins, so
	 * overloads that differ only in types are not told apart.
	 */
	private static Method find(Class<?> type, String name, int arity) throws NoSuchMethodException {
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == arity) {
				return method;
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + name + " with " + arity + " arguments");
	}

	private void deliverResult(Activity activity, String[] parts) {
		// Takes the next queued start, so each result line answers one start in the order they
		// happened.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		if (asked == null) {
			System.out.println("no activity was started for a result");
			return;
		}
		Intent data = new Intent();
		// Extras begin at the third field; each splits at its first '=', so a value may hold '=',
		// and a bare key gets "".
		for (int i = 2; i < parts.length; i++) {
			String[] pair = parts[i].split("=", 2);
			data.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
		}
		// parts[1] must be an integer: -1 for OK, 0 for cancelled.
		shadowOf(activity).receiveResult(asked.intent, Integer.parseInt(parts[1]), data);
	}

	private void navigate(String url) {
		WebView webView = findWebView(ShadowDialog.getLatestDialog());
		if (webView == null) {
			System.out.println("no H5 page is open");
		} else if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url)) {
			webView.loadUrl(url);
		}
	}

	private static WebView findWebView(Dialog dialog) {
		// Only the latest dialog is searched; a dialog with no window has no page.
		return dialog == null || dialog.getWindow() == null ? null : findWebView(dialog.getWindow().getDecorView());
	}

	/**
	 * Depth-first; the first WebView found wins.
	 */
	private static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the UI thread until it has been quiet for a while, so HTTP round trips come back, then
	 * prints what the player would see.
	 */
	private void settle() throws InterruptedException {
		// The 700 ms quiet window restarts whenever the main looper had work, so answers posted
		// back from HTTP threads get to run.
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 700) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).idle();
				quietSince = System.currentTimeMillis();
			}
			Thread.sleep(20);
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			System.out.println("Toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
		}
		ClipData clip = ((ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		// Only the first item's text is shown; no clip counts as "".
		String text = clip == null ? "" : String.valueOf(clip.getItemAt(0).getText());
		if (!text.equals(clipboard)) {
			clipboard = text;
			System.out.println("Clipboard: " + text);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView webView = findWebView(dialog);
		// "" when no dialog was ever shown; the text is printed only when it changes.
		String state = dialog == null ? "" : dialog.isShowing() && webView != null
				? "H5 dialog showing " + shadowOf(webView).getLastLoadedUrl() : "H5 dialog closed";
		if (!state.equals(dialogState)) {
			dialogState = state;
			System.out.println(state);
		}
	}
}
