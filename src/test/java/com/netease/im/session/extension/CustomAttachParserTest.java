/*
 * Checks that CustomAttachParser turns a message with msgtype and data into the attachment class
 * for that type, and returns null for malformed, untyped or incomplete input. The card types
 * custom and remindDeliveryCustom carry Width, Height, pushContent, recentContent, customType and
 * a content object. The fixtures build these cards from the same values the JSON strings spell
 * out, so parsed and constructed cards can be compared. Every other listed type, Collection
 * included, keeps its data unchanged through a parse and repack.
 */
package com.netease.im.session.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

// Robolectric, as RemindDeliveryAttachement logs with android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {

    /**
     * GOODS holds a content object's fields without braces, and CARD opens both the data and
     * content objects, so CARD + GOODS needs three closing braces: content, data and message.
     */
    private static final String GOODS = "\"name\":\"Tea\",\"thumbnail\":\"t.png\",\"price\":12.5,\"goodsId\":\"g1\",\"path\":\"/g/1\"";
    private static final String CARD = "{\"Width\":200,\"Height\":100,\"pushContent\":\"p\",\"recentContent\":\"r\",\"customType\":\"c\",\"content\":{";

    private final CustomAttachParser parser = new CustomAttachParser();

    private static CommodityLinkAttachment commodity() {
        CommodityLinkAttachment card = new CommodityLinkAttachment();
        card.setParams(200, 100, "p", "r", new GoodsInfo("Tea", "t.png", 12.5, "g1", "/g/1"), "c");
        return card;
    }

    private static RemindDeliveryAttachement delivery() {
        RemindDeliveryAttachement card = new RemindDeliveryAttachement();
        // The same goods values as GOODS, plus sn SN9 and orderId O7, which the delivery JSON
        // appends after GOODS.
        card.setParams(200, 100, "p", "r", new RemindDeliveryInfo("Tea", "t.png", "g1", "/g/1", 12.5, "SN9", "O7"), "c");
        return card;
    }

    @Test
    public void parseGivesTheClassOfEachTypeAndNullForBadInput() {
        CommodityLinkAttachment goods = (CommodityLinkAttachment) parser.parse(
                "{\"msgtype\":\"custom\",\"data\":" + CARD + GOODS + "}}}");
        assertEquals("Tea", goods.getContent().getName());
        assertEquals(12.5, goods.getContent().getPrice(), 0);
        assertEquals("/g/1", goods.getContent().getPath());
        assertEquals("r", goods.getRecentContent());

        RemindDeliveryAttachement remind = (RemindDeliveryAttachement) parser.parse(
                "{\"msgtype\":\"remindDeliveryCustom\",\"data\":" + CARD + GOODS + ",\"sn\":\"SN9\",\"orderId\":\"O7\"}}}");
        assertEquals(delivery().toJson(true), remind.toJson(true));

        Map<String, Class<?>> typed = new HashMap<>();
        typed.put("redpacket", RedPacketAttachement.class);
        typed.put("transfer", BankTransferAttachment.class);
        typed.put("system", BankTransferSystemAttachment.class);
        typed.put("redpacketOpen", RedPacketOpenAttachement.class);
        typed.put("url", LinkUrlAttachment.class);
        typed.put("account_notice", AccountNoticeAttachment.class);
        typed.put("card", CardAttachment.class);
        typed.put("Collection", DefaultCustomAttachment.class);
        for (Map.Entry<String, Class<?>> entry : typed.entrySet()) {
            // Each type gets data with a string amount and an int n, and the repacked message must
            // equal the input.
            String json = "{\"msgtype\":\"" + entry.getKey() + "\",\"data\":{\"amount\":\"8.8\",\"n\":3}}";
            CustomAttachment attachment = (CustomAttachment) parser.parse(json);
            assertSame(entry.getValue(), attachment.getClass());
            // Both sides are parsed back into JSONObjects, so the key order of the packed text
            // does not matter.
            assertEquals(JSON.parseObject(json), JSON.parseObject(attachment.toJson(true)));
        }

        // Null cases, in order: truncated JSON, no msgtype, a card without content, and a delivery
        // content holding only a name.
        assertNull(parser.parse("{\"msgtype\":"));
        assertNull(parser.parse("{\"data\":{}}"));
        assertNull(parser.parse("{\"msgtype\":\"custom\",\"data\":{\"Width\":200,\"Height\":100}}"));
        assertNull(parser.parse("{\"msgtype\":\"remindDeliveryCustom\",\"data\":" + CARD + "\"name\":\"Tea\"}}}"));
    }

    @Test
    public void cardsSentWithToJsonParseBackEqual() {
        for (CustomAttachment sent : new CustomAttachment[]{commodity(), delivery()}) {
            String json = sent.toJson(true);
            CustomAttachment received = (CustomAttachment) parser.parse(json);
            assertSame(sent.getClass(), received.getClass());
            assertEquals(JSON.parseObject(json), JSON.parseObject(received.toJson(true)));
            // The round trip must also give equal nested maps through toReactNative.
            assertEquals(sent.toReactNative().toHashMap(), received.toReactNative().toHashMap());
        }
        assertTrue(delivery().toJson(true).contains("\"sn\":\"SN9\""));
        // With null data, the packed text holds only the msgtype key.
        assertEquals("{\"msgtype\":\"url\"}", CustomAttachParser.packData("url", null));
    }

    @Test
    public void toReactNativeGivesCardFieldsAndContentMap() {
        Map<String, Object> goods = new HashMap<>();
        goods.put("name", "Tea");
        goods.put("thumbnail", "t.png");
        goods.put("price", 12.5);
        goods.put("goodsId", "g1");
        goods.put("path", "/g/1");
        Map<String, Object> expected = new HashMap<>();
        // Width and Height are expected as Integer and price as Double, because map equality
        // compares the boxed values with equals.
        expected.put("Width", 200);
        expected.put("Height", 100);
        expected.put("pushContent", "p");
        expected.put("recentContent", "r");
        expected.put("customType", "c");
        expected.put("content", goods);
        assertEquals(expected, commodity().toReactNative().toHashMap());

        // goods is the same map held in expected, so adding sn and orderId turns expected into the
        // delivery card's form.
        goods.put("sn", "SN9");
        goods.put("orderId", "O7");
        assertEquals(expected, delivery().toReactNative().toHashMap());

        // In this data, 3 must stay an Integer and the decimal 1.5 must come back as the Double
        // 1.5 inside a nested map.
        DefaultCustomAttachment other = new DefaultCustomAttachment("Collection");
        other.fromJson(JSONObject.parseObject("{\"id\":\"c1\",\"n\":3,\"at\":{\"x\":1.5}}"));
        Map<String, Object> at = new HashMap<>();
        at.put("x", 1.5);
        Map<String, Object> same = new HashMap<>();
        same.put("id", "c1");
        same.put("n", 3);
        same.put("at", at);
        assertEquals(same, other.toReactNative().toHashMap());
    }
}
