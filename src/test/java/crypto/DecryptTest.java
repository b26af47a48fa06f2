package crypto;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The backend's payloads (recommended feeds, events): base64 of IV + AES/CBC cipher text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecryptTest {
    @Test
    public void decryptsWhatTheBackendEncrypts() throws Exception {
        String json = "[{\"url\":\"http://news.test/rss\",\"name\":\"Local News\"}]";
        byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_32_BYTE_AES_KEY_000".getBytes(StandardCharsets.UTF_8), "AES"),
            new IvParameterSpec(iv));
        byte[] text = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] payload = new byte[16 + text.length];
        System.arraycopy(iv, 0, payload, 0, 16);
        System.arraycopy(text, 0, payload, 16, text.length);

        assertEquals(json, Decrypt.decrypt(Base64.encodeToString(payload, Base64.NO_WRAP)));
        assertEquals("", Decrypt.decrypt(""));
    }
}
