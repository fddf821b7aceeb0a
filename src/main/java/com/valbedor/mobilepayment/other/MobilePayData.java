/*
 * Holds the parsed fields of a response as five inner bean classes, each a plain set of getters
 * and setters filled by XmlResponseParser. The inner classes are non-static, so each instance must
 * be created through an enclosing MobilePayData, as in data.new RespInfo(). RespInfo, PubKeyInfo
 * and TestInfo start with null fields. ConfigInfo and PayInfo start every field as an empty
 * string, so for them a tag that never appeared reads as empty rather than null.
 */
package com.valbedor.mobilepayment.other;

import java.io.Serializable;

/**
 * 从cp获取的数据类
 * 
 *
 */
public class MobilePayData implements Serializable
{

	/**
	 * Response code and description; XmlResponseParser fills these from the respCode and respDesc
	 * tags in every parse state.
	 */
	public class RespInfo
	{
		private String respCode;
		private String respDesc;

		/**
		 * @return the respCode
		 */
		public String getRespCode()
		{
			return respCode;
		}

		/**
		 * @param respCode
		 *            the respCode to set
		 */
		public void setRespCode(String respCode)
		{
			this.respCode = respCode;
		}

		/**
		 * @return the respDesc
		 */
		public String getRespDesc()
		{
			return respDesc;
		}

		/**
		 * @param respDesc
		 *            the respDesc to set
		 */
		public void setRespDesc(String respDesc)
		{
			this.respDesc = respDesc;
		}

	}

	/**
	 * Two public keys kept as the raw text of the umsPinPubKey and frontPubKey tags; no decoding
	 * happens here.
	 */
	public class PubKeyInfo
	{
		private String umsPinPubKey;
		private String frontPubKey;

		/**
		 * @return the umsPinPubKey
		 */
		public String getUmsPinPubKey()
		{
			return umsPinPubKey;
		}

		/**
		 * @param umsPinPubKey
		 *            the umsPinPubKey to set
		 */
		public void setUmsPinPubKey(String umsPinPubKey)
		{
			this.umsPinPubKey = umsPinPubKey;
		}

		public String getFrontPubKey()
		{
			return frontPubKey;
		}

		public void setFrontPubKey(String frontPubKey)
		{
			this.frontPubKey = frontPubKey;
		}
	}

	/**
	 * Pair of values read from the testValue and proValue tags when the parser is in state 5.
	 */
	public class TestInfo
	{
		private String testValue;
		private String proValue;

		public String getTestValue()
		{
			return testValue;
		}

		public void setTestValue(String testValue)
		{
			this.testValue = testValue;
		}

		public String getProValue()
		{
			return proValue;
		}

		public void setProValue(String proValue)
		{
			this.proValue = proValue;
		}

	}

	/**
	 * Configuration read in parse state 1; the parser also copies configFile, configFileHash and
	 * merchantId into CPGlobalInfo.
	 */
	public class ConfigInfo
	{
		public String getConfigFileHash()
		{
			return configFileHash;
		}

		public void setPinPublicKey(String pinPublicKey)
		{
			this.pinPublicKey = pinPublicKey;
		}

		public String getConfigFile()
		{
			return configFile;
		}

		public void setConfigVersion(String configVersion)
		{
			this.configVersion = configVersion;
		}

		public void setCardTypeSupport(String cardTypeSupport)
		{
			this.cardTypeSupport = cardTypeSupport;
		}

		public void setConfigFileHash(String configFileHash)
		{
			this.configFileHash = configFileHash;
		}

		private String configVersion = "";
		private String updateUrl = "";
		private String cardTypeSupport = "";
		private String merchantId = "";
		private String pinPublicKey = "";
		private String reserved = "";
		private String configFile = "";

		public void setUpdateUrl(String updateUrl)
		{
			this.updateUrl = updateUrl;
		}

		private String configFileHash = "";

		public void setMerchantId(String merchantId)
		{
			this.merchantId = merchantId;
		}

		public void setConfigFile(String configFile)
		{
			this.configFile = configFile;
		}

	}

	/**
	 * Payment details read in parse state 2; being a non-static inner class, its serialized form
	 * also carries the enclosing MobilePayData.
	 */
	public class PayInfo implements Serializable
	{

		private String payMode = "";
		private String tn = "";
		private String tranType = "";
		private String channelOrderInfo = "";

		/**
		 * @return the payMode
		 */
		public String getPayMode()
		{
			return payMode;
		}

		/**
		 * @param payMode
		 *            the payMode to set
		 */
		public void setPayMode(String payMode)
		{
			this.payMode = payMode;
		}

		/**
		 * @return the tn
		 */
		public String getTn()
		{
			return tn;
		}

		/**
		 * @param tn
		 *            the tn to set
		 */
		public void setTn(String tn)
		{
			this.tn = tn;
		}

		/**
		 * @return the tranType
		 */
		public String getTranType()
		{
			return tranType;
		}

		/**
		 * @param tranType
		 *            the tranType to set
		 */
		public void setTranType(String tranType)
		{
			this.tranType = tranType;
		}

		/**
		 * @return the channelOrderInfo
		 */
		public String getChannelOrderInfo()
		{
			return channelOrderInfo;
		}

		/**
		 * @param channelOrderInfo
		 *            the channelOrderInfo to set
		 */
		public void setChannelOrderInfo(String channelOrderInfo)
		{
			this.channelOrderInfo = channelOrderInfo;
		}

	}

}
