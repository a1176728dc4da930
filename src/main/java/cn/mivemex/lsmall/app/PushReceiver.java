/*
 * Receives command results and messages from the MiPush SDK. onCommandResult takes the first and
 * second command arguments, null when absent, and on success stores them per command; only a
 * successful register reaches outside this object, setting AppApplication.pushId and saving it
 * under "pushid". onReceiveMessage keeps the content and the message's topic, or its alias when no
 * topic is given.
 */
package cn.mivemex.lsmall.app;

import android.content.Context;
import android.text.TextUtils;

import cn.mivemex.lsmall.util.PreferenceUtil;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class PushReceiver extends PushMessageReceiver {
	private String regId;
	private String content;
	private String topic;
	private String alias;
	private String acceptTimeStart;
	private String acceptTimeEnd;
	private long lastMessageTime = -1;

	/**
	 * 执行了MiPushClient的register、setAlias、unsetAlias、subscribe、unsubscribe、
	 * setAcceptTime等命令后，SDK会通过回调函数返还命令的执行结果，这里将结果存储在变量里面。
	 */
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Size checks make a null or short argument list yield null instead of throwing.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments
				.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments
				.get(1) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				regId = cmdArg1;
				AppApplication.pushId = regId;
				// The array pairs the key "pushid" with regId.
				PreferenceUtil.saveValues(context, new String[]{"pushid",
						regId});
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				alias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			// Unset and unsubscribe also store the argument, so these fields hold the last name
			// acted on, not the current one.
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				alias = cmdArg1;
			}
		} else if (MiPushClient.COMMAND_SUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				topic = cmdArg1;
			}
		} else if (MiPushClient.COMMAND_UNSUBSCRIBE_TOPIC.equals(command)) {
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				topic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == ErrorCode.SUCCESS) {
				acceptTimeStart = cmdArg1;
				acceptTimeEnd = cmdArg2;
			}
		}
	}

	/**
	 * 接收服务器推送的信息
	 */
	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		content = message.getContent();
		// A topic takes priority over an alias when both are present.
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
	}
}
