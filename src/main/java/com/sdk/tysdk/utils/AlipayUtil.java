/*
 * Opens the Alipay SDK payment screen by reflection, so this class needs no compile-time link to
 * that SDK. It loads the class com.alipay.sdk.app.PayTask, builds one around the given Activity,
 * and calls its first declared method whose name matches "pay". The result of that call is
 * returned as a String. Reflection failures are printed and then turned into a
 * NullPointerException.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AlipayUtil {
    private static final String TAG = "AlipayUtil";

    public AlipayUtil() {
    }

    /**
     * Either returns the result of pay or throws. Without a "pay" method it throws an NPE with no
     * message. On a caught reflection failure it throws "invokeAliPay null".
     */
    public static String invokeAliPay(Activity activity, String alipaystr) {
        label65:
        {
            try {
                Class<?> payTaskClass = Class.forName("com.alipay.sdk.app.PayTask");
                Constructor<?> constructor = payTaskClass.getDeclaredConstructor(new Class[]{Activity.class});
                Object object = constructor.newInstance(new Object[]{activity});
                Method[] methods = payTaskClass.getDeclaredMethods();
                Method[] candidates = methods;
                int count = methods.length;

                for (int index = 0; index < count; ++index) {
                    Method method = candidates[index];
                    // The match is by name only and ignores case. The call passes (String,
                    // Boolean.TRUE), so a method with other parameters raises an
                    // IllegalArgumentException, which no catch here handles.
                    if (method.getName().equalsIgnoreCase("pay")) {
                        Method mm = method;
                        return (String) mm.invoke(object, new Object[]{alipaystr, Boolean.valueOf(true)});
                    }
                }
            } catch (ClassNotFoundException classNotFound) {
                classNotFound.printStackTrace();
                // Each catch breaks out of label65 to the log-and-throw below, so callers get an
                // unchecked NPE instead of the checked exception.
                break label65;
            } catch (NoSuchMethodException noSuchMethod) {
                noSuchMethod.printStackTrace();
                break label65;
            } catch (IllegalAccessException illegalAccess) {
                illegalAccess.printStackTrace();
                break label65;
            } catch (InstantiationException instantiation) {
                instantiation.printStackTrace();
                break label65;
            } catch (InvocationTargetException invocationTarget) {
                // Any exception thrown inside pay itself arrives here wrapped.
                invocationTarget.printStackTrace();
                break label65;
            }

            // PayTask has no "pay" method: there is nothing to invoke
            throw new NullPointerException();
        }

        Log.e("AlipayUtil", "invokeAliPay null");
        throw new NullPointerException("invokeAliPay null");
    }
}
