/*
 * Parses a login reply into a user, and expects null for a user lacking a key or a failed reply.
 */
package cn.mivemex.lsmall.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoTest {

	@Test
	public void parseReadsTheUserOfALoginReplyAndRejectsOneMissingAKey() throws Exception {
		String user = "userName:'13800000000',nickname:'Ann',icon:'http://api.mall.example:8080/a.png',"
				+ "obligationCount:1,spaceCount:0,shareCount:2,matmensCount:'3'";
		UserInfo info = UserInfo.parse(new JSONObject("{status:1,message:'ok',data:{userId:5," + user + "}}"));

		assertEquals("13800000000", info.userName);
		assertEquals("Ann", info.nickname);
		assertEquals("http://api.mall.example:8080/a.png", info.icon);
		// Numeric and quoted values alike are read as strings.
		assertEquals("1", info.obligationCount);
		assertEquals("2", info.shareCount);
		assertEquals("3", info.matmensCount);

		// The same user without nickname gives null.
		assertNull(UserInfo.parse(new JSONObject("{status:1,message:'ok',data:{" + user.replace("nickname:'Ann',", "") + "}}")));
		// A status 0 reply with null data also gives null.
		assertNull(UserInfo.parse(new JSONObject("{status:0,message:'请先登录',data:null}")));
	}
}
