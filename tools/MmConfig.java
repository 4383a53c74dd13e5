// Writes the scrambled MM pay-point config src/main/resources/assets/cmcc_mm.data (read by mm.stub.ConfigLoader)
// with the project's own codec. After `mvn compile`, from the project root:
//     java -Dfile.encoding=UTF-8 -cp target/classes tools/MmConfig.java
// Layout: U32 MAGIC, U16+appId, U16+appKey, U16 payType, U16 0, U16 n,
// n x {I16 count, U16 id, I32 unitPrice (fen), U16+MM paycode, U16+name, U16 flag}.
import com.belsanex.cn.ganga.offline.buffer.ByteScrambler;
import com.belsanex.cn.ganga.offline.buffer.ByteWriter;
import com.belsanex.cn.ganga.offline.buffer.ChannelConstants;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

public class MmConfig {
    // pay-point id = index + 1; {game pay message, price in fen}
    static final Object[][] PAY_POINTS = {
            {"金币5元", 500}, {"金币10元", 1000}, {"金币20元", 2000},
            {"充值5元", 500}, {"充值10元", 1000}, {"充值20元", 2000},
            {"礼包1角", 10}, {"礼包1元", 100}, {"礼包5元", 500},
            {"一键升满", 1200}, {"购买黄金枪", 2000}, {"特惠礼包", 2000}, {"终极防御大礼包", 2000},
            {"翻牌获取全部", 200}, {"复活2元", 200}, {"复活4元", 400}, {"复活8元", 800},
            {"技能满级", 600}, {"技能解锁并满级", 800},
    };
    static final String APP_ID = "300000000000";

    public static void main(String[] args) throws Exception {
        ByteWriter w = new ByteWriter();
        w.writeI32(ChannelConstants.MAGIC);
        w.writeUTF8WithLength(APP_ID, 2);
        w.writeUTF8WithLength("00000000000000000000000000000000", 2);
        w.writeU16(0);
        w.writeU16(0);
        w.writeU16(PAY_POINTS.length);
        // Entry order fixes each pay point's id and paycode, so reordering renumbers them.
        for (int i = 0; i < PAY_POINTS.length; i++) {
            // The count is always 1 per pay point.
            w.writeI16(1);
            w.writeU16(i + 1);
            // Price in fen: 500 is 5 yuan.
            w.writeI32((Integer) PAY_POINTS[i][1]);
            // The paycode is APP_ID plus the two-digit id, e.g. point 3 gives "30000000000003".
            // Past 99 the suffix grows to three digits.
            w.writeUTF8WithLength(APP_ID + String.format("%02d", i + 1), 2);
            w.writeUTF8WithLength((String) PAY_POINTS[i][0], 2);
            w.writeU16(0);
        }
        // The fixed seed 28 gives the same Random draws on every run.
        byte[] data = ByteScrambler.encode(w.toByteArray(), 7, new Random(28));
        // This path is relative, so run from the project root.
        Files.write(Paths.get("src/main/resources/assets/cmcc_mm.data"), data);
    }
}
