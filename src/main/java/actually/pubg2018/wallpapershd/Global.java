/*
 * Holds one base address and six category feed addresses as public static strings; each feed
 * address is HOST_URL followed by <category>/xml/<category>.xml. The fields are not final, so any
 * code can reassign them at run time.
 */
package actually.pubg2018.wallpapershd;

public class Global {
	
	public static String HOST_URL = "http://203.0.113.10/background/";
	public static String Tablet_Xml_Url = "http://203.0.113.10/background/tablet/xml/tablet.xml";
	public static String Truutuong_Xml_Url = "http://203.0.113.10/background/truutuong/xml/truutuong.xml";
	public static String Hoathinh_Xml_Url = "http://203.0.113.10/background/hoathinh/xml/hoathinh.xml";
	public static String DongVat_Xml_Url = "http://203.0.113.10/background/dongvat/xml/dongvat.xml";
	public static String Nature_Xml_Url = "http://203.0.113.10/background/nature/xml/nature.xml";
	public static String Flower_Xml_Url = "http://203.0.113.10/background/flower/xml/flower.xml";
}
