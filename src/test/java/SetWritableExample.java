import java.util.HashSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.WritableUtils;

/**
 * Puts the int arguments in a SetWritable, sends it through Hadoop's serialization and prints it.
 */
public class SetWritableExample {

    public static void main(String[] args) {
        SetWritable set = new SetWritable(new HashSet<>());
        for (String arg : args) {
            set.add(Integer.parseInt(arg));
        }
        // Round-trips through write and readFields into a new instance before printing.
        System.out.println(WritableUtils.clone(set, new Configuration()));
    }
}
