package stubserver;

import com.pc.myappdemo.models.account.MsgResult;
import com.thoughtworks.xstream.XStream;

/** Writes replies as the XML of the app's own model classes. */
public class Xml {

    public static String of(Object model) {
        XStream xStream = new XStream();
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
}
