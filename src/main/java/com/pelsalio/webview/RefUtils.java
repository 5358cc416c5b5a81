/*
 * Wraps Java reflection so callers can invoke public methods by name, either on an instance or
 * statically on a class, without handling checked reflection exceptions. Each helper looks the
 * method up with getMethod and invokes it. On any of the five caught reflection exceptions it logs
 * the message under the "RefUtils" tag and returns normally. WebViewUtil relies on this to call
 * settings methods that may be absent on some platform levels.
 */
package com.pelsalio.webview;

import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射调用的工具类
 * 
 */
public class RefUtils {
	/**
	 * 反射调用一个Object的无参方法
	 * 
	 * @param webView
	 * @param methodName
	 */
	public static void invokeVoidMethod(Object webView, String methodName) {
		try {
			// getMethod finds only public methods, including inherited ones, and needs the exact
			// parameter list; a null receiver throws NullPointerException, which none of the catch
			// blocks handles.
			Method method = webView.getClass().getMethod(methodName);
			method.invoke(webView);
		} catch (SecurityException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("RefUtils", e.getMessage());
		}
	}

	/**
	 * 反射调用一个Object的有一个参数的方法
	 * 
	 * @param obj
	 * @param methodName
	 * @param arg0
	 */
	public static void invokeVoidMethod(Object obj, String methodName, boolean arg0) {
		try {
			// The lookup type is primitive boolean, so a target declared with a Boolean parameter
			// would not match; invoke autoboxes arg0.
			Method method = obj.getClass().getMethod(methodName, boolean.class);
			method.invoke(obj, arg0);
		} catch (SecurityException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("RefUtils", e.getMessage());
		}
	}

	/**
	 * 反射调用一个Class的static的方法
	 */
	public static boolean invokeVoidMethod(Class<?> clazz, String methodName, boolean arg0) {
		// Passing a Class literal selects this overload over the Object one, because Class is the
		// more specific parameter type; the result turns true only when invoke returns without one
		// of the caught exceptions.
		boolean isSuccess = false;
		try {
			Method method = clazz.getMethod(methodName, boolean.class);
			// The null receiver works only because the target is static; invoke ignores the
			// receiver for static methods.
			method.invoke(null, arg0);
			isSuccess = true;
		} catch (SecurityException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("RefUtils", e.getMessage());
		}
		return isSuccess;
	}

	/**
	 * 反射调用Object的方法
	 * 
	 * @param obj
	 * @param methodName
	 * @param paramTypes
	 */
	public static Object invokeMethod(Object obj, String methodName, Class<?>[] paramTypes, Object params[]) {
		try {
			Method method = obj.getClass().getMethod(methodName, paramTypes);
			// Returns the target's result with primitives boxed; null comes back both for void
			// targets and for every caught failure, so callers cannot tell the two apart.
			return method.invoke(obj, params);
		} catch (SecurityException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (NoSuchMethodException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e("RefUtils", e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e("RefUtils", e.getMessage());
		}
		return null;
	}

	/**
	 * 反射关闭WebView的setWebContentsDebugging
	 */
	public static void setWebContentsDebugging() {
		// Goes through the Class overload, so where this static WebView method does not exist the
		// call only logs.
		RefUtils.invokeVoidMethod(WebView.class, "setWebContentsDebuggingEnabled", false);
	}
}
