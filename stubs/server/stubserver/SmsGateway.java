package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Stand-in SMS gateway: keeps the last code sent to each phone and prints it on the console. */
public class SmsGateway {
    private static final Map<String, String> LAST = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static synchronized String send(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        LAST.put(phone, code);
        System.out.println("[sms] " + phone + " <- " + code);
        return code;
    }

    public static synchronized String lastCode(String phone) {
        return LAST.get(phone);
    }
}
