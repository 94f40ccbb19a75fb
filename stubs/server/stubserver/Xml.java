package stubserver;

import com.pc.myappdemo.models.account.MsgResult;
import com.pc.myappdemo.models.account.UserInfo;
import com.thoughtworks.xstream.XStream;

/** Writes replies as the XML of the app's own model classes. */
public class Xml {

    public static String of(Object model) {
        XStream xStream = new XStream();
        xStream.setMode(XStream.NO_REFERENCES);
        xStream.processAnnotations(model.getClass());
        return xStream.toXML(model);
    }

    /** The generic reply: Message is "success" or "failure", Result is the text shown to the user. */
    public static String msg(String message, String result) {
        MsgResult msgResult = new MsgResult();
        msgResult.setMessage(message);
        msgResult.setResult(result);
        return of(msgResult);
    }

    /** The logged-in customer, as login and account creation answer it. */
    public static String customer(Db.UserRec user) {
        UserInfo info = new UserInfo();
        info.setId(user.id);
        info.setName(user.name);
        info.setTelephone(user.phone);
        info.setSessionId(user.session);
        info.setWeiboAccount(user.weibo);
        info.setHeadPortrait(user.headPortrait);
        return of(info);
    }
}
