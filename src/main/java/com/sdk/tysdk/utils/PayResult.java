/*
 * Parses a raw Alipay result string into its resultStatus and result values, ignoring other keys
 * such as memo.
 */
package com.sdk.tysdk.utils;

import android.text.TextUtils;

/**
 * The Alipay result string, key={value} pairs joined by ";":
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Null or empty input leaves both fields null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            // For resultStatus={9000} the marker is at 12, so the key is the first 12 characters
            // and the value runs from 14 to one before the end, giving 9000.
            int start = param.indexOf("={");
            // Pieces without ={ or not ending in } are skipped, as is any key other than the two
            // kept.
            if (start < 0 || !param.endsWith("}")) {
                continue;
            }
            String key = param.substring(0, start).trim();
            String value = param.substring(start + 2, param.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
