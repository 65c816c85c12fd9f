// Stand-in for Lottie's fromJsonInputStream loader (obfuscated m2.m): reads a data.json stream into a composition.
package m2;

import com.airbnb.lottie.LottieComposition;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public class m_2 implements Callable<Object> {
    final InputStream stream;

    public m_2(InputStream stream, String cacheKey) {
        this.stream = stream;
    }

    @Override
    public Object call() throws Exception {
        try (InputStream in = stream) {
            return new LottieComposition(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }
}
