/*
 * Encoder for assets/developer_config.properties: the inverse of
 * com.meltevia.integrate.util.ByteDecodeUtil.decode, which PluginManager.loadDeveloperConfig runs on each line.
 * It reads plain key=value lines from the file argument (or stdin) and prints each line encoded.
 *   javac -d /tmp/enc stubs/standin/ConfigEncoder.java
 *   java -cp /tmp/enc standin.ConfigEncoder stubs/standin/developer_config.txt > src/main/assets/developer_config.properties
 */
package standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ConfigEncoder {

    public static void main(String[] args) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                args.length > 0 ? new FileInputStream(args[0]) : System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            byte[] plain = line.getBytes(StandardCharsets.UTF_8);
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < plain.length; i++) {
                int b = (plain[i] ^ 0xf) & 0xff, k = i % 10; // k: free offset the third char carries
                out.append((char) (65 + k + (b & 0xf))).append((char) (66 + k + (b >> 4))).append((char) (65 + 2 * k));
            }
            System.out.println(out);
        }
    }
}
