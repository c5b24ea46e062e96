package com.ucloud.library.netanalysis.module;

import com.ucloud.library.netanalysis.exception.UCParamVerifyException;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for UCloud's network-analysis custom data: key-value pairs with non-empty keys. */
public class UserDefinedData {
    private final Map<String, String> values;

    private UserDefinedData(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, String> values;

        public Builder(Map<String, String> values) {
            this.values = new HashMap<>(values);
        }

        public UserDefinedData create() throws UCParamVerifyException {
            for (String key : values.keySet()) {
                if (key == null || key.isEmpty()) {
                    throw new UCParamVerifyException("empty key");
                }
            }
            return new UserDefinedData(values);
        }
    }
}
