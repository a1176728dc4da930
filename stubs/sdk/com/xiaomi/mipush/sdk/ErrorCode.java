// Stand-in for the Xiaomi push SDK: result codes of commands.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0;
}
