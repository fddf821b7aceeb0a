/*
 * Reads an XML response with a pull parser into MobilePayData beans, using a numeric state, set
 * before parsing, to choose which tags to read. States 1, 2, 4, 5 and 6 each read their own group
 * of tags; state 6 also reads the group of state 4. respCode and respDesc are read in every state,
 * and several values are also copied into static CPGlobalInfo fields. The constructor creates the
 * beans once and parse fills them in place, so call setParseState before parse and read the
 * results through the getters afterward; a second parse reuses the same beans.
 */
package com.valbedor.mobilepayment.other;

import android.util.Xml;

import com.valbedor.mobilepayment.global.CPGlobalInfo;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlResponseParser
{
	private String orderInfo;
	private XmlPullParser parser = null;
	private MobilePayData data = null;
	private MobilePayData.PubKeyInfo pubKeyInfo = null;
	private MobilePayData.RespInfo respInfo = null;
	private MobilePayData.ConfigInfo configInfo = null;
	private MobilePayData.PayInfo payInfo = null;
	private MobilePayData.TestInfo testInfo = null;
	/**
	 * Defaults to 0, which matches no state case, so only respCode and respDesc are read.
	 */
	private int parseState = 0;

	public XmlResponseParser()
	{
		data = new MobilePayData();
		pubKeyInfo = data.new PubKeyInfo();
		respInfo = data.new RespInfo();
		configInfo = data.new ConfigInfo();
		payInfo = data.new PayInfo();
		testInfo = data.new TestInfo();
		parser = Xml.newPullParser();
	}

	public MobilePayData.RespInfo getRespInfo()
	{
		return respInfo;
	}
  
	public MobilePayData.PubKeyInfo getPubKeyInfo()
	{
		return pubKeyInfo;
	}

	public MobilePayData.TestInfo getTestInfo()
	{
		return testInfo;
	}

	public MobilePayData.ConfigInfo getConfigInfo()
	{
		return configInfo;
	}

	public MobilePayData.PayInfo getPayInfo()
	{
		return payInfo;
	}

	/**
	 * @return the orderInfo
	 */
	public String getOrderInfo()
	{
		return orderInfo;
	}

	public void setParseState(int parseState)
	{
		this.parseState = parseState;
	}

	public void parse(Reader in) throws XmlPullParserException, NullPointerException,
			IOException
	{
		if (in == null)
		{
			throw new NullPointerException("InputStream不能为空");
		}
		// setInput resets the parser, so one instance can parse several inputs one after another.
		parser.setInput(in);
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			String name = null;
			// Null for document start and end events; it is dereferenced only for start tags,
			// where it is always set.
			name = parser.getName();
			switch (eventType)
			{
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				switch (parseState)
				{
				case 1:
					if (name.equals("CpPay"))
					{
						// Stores null in CPGlobalInfo when the CpPay tag has no pluginSerialNo
						// attribute.
						CPGlobalInfo.pluginSerialNo = parser.getAttributeValue(null,
								"pluginSerialNo");
					}
					else if (name.equals("cardTypeSupport"))
					{
						// nextText returns the element's text and leaves the parser on its end
						// tag, which the parser.next call at the bottom of the loop then steps
						// past.
						configInfo.setCardTypeSupport(parser.nextText());
					}
					else if (name.equals("configFile"))
					{
						String configFile = parser.nextText();
						configInfo.setConfigFile(configFile);
						CPGlobalInfo.configFile = configFile;
					}
					else if (name.equals("configFileHash"))
					{
						String configFileHash = parser.nextText();
						configInfo.setConfigFileHash(configFileHash);
						CPGlobalInfo.configFileHash = configFileHash;
					}
					else if (name.equals("configVersion"))
					{
						configInfo.setConfigVersion(parser.nextText());
					}
					else if (name.equals("merchantId"))
					{
						String mch = parser.nextText();
						configInfo.setMerchantId(mch);
						CPGlobalInfo.merchantId = mch;
					}
					else if (name.equals("pinPublicKey"))
					{

						configInfo.setPinPublicKey(parser.nextText());
					}
					else if (name.equals("updateUrl"))
					{
						configInfo.setUpdateUrl(parser.nextText());
					}
					break;
				case 6:
					if (name.equals("orderInfo"))
					{
						orderInfo = parser.nextText();
					}
					// state 6 also reads the key tags handled in state 4
				case 4:
					if (name.equals("config"))
					{
						// Takes the first attribute whatever its name, so a config tag must carry
						// at least one attribute or the parser throws an index error.
						CPGlobalInfo.configVersion = parser.getAttributeValue(0);
					}
					else if (name.equals("umsPinPubKey"))
					{
						pubKeyInfo.setUmsPinPubKey(parser.nextText());
					}
					else if (name.equals("frontPubKey"))
					{
						pubKeyInfo.setFrontPubKey(parser.nextText());
					}
					break;
				case 2:
					if (name.equals("payMode"))
					{
						payInfo.setPayMode(parser.nextText());
					}
					else if (name.equals("tn"))
					{
						String tn = parser.nextText();
						payInfo.setTn(tn);
						CPGlobalInfo.TN = tn;
					}
					else if (name.equals("tranType"))
					{
						payInfo.setTranType(parser.nextText());
					}
					else if (name.equals("channelOrderInfo"))
					{
						payInfo.setChannelOrderInfo(parser.nextText());
					}
					break;
				case 5:
					if (name.equals("testValue"))
					{
						testInfo.setTestValue(parser.nextText());
					}
					else if (name.equals("proValue"))
					{
						testInfo.setProValue(parser.nextText());
					}
					break;
				}
				// Checked after the state switch in every state; a tag the switch has already
				// consumed has a different name, so no text is read twice.
				if (name.equals("respCode"))
				{
					respInfo.setRespCode(parser.nextText());
				}
				else if (name.equals("respDesc"))
				{
					respInfo.setRespDesc(parser.nextText());
				}
				break;
			case XmlPullParser.END_TAG:
				break;
			}

			eventType = parser.next();
		}
	}
}
