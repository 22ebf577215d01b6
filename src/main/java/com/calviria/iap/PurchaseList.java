/*
 * Loads the billing configuration from a plist asset and keeps the app info and goods of the
 * single service entry that best matches the caller's operator code. create returns null whenever
 * init fails. init scores every entry of the root's service array with matchService and passes the
 * best one to readService, which fills app and listItem for getItem to search by store id.
 */
package com.calviria.iap;

import android.content.Context;
import android.util.Log;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSString;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PurchaseList
{
	public PurchaseAppInfo app = null;
	protected List<PurchaseItem> listItem = new LinkedList<PurchaseItem>();
	public String serviceCode = "";
    
	public static final int SERVICE_MATCH_NULL = 0;
	
	static public PurchaseList create(String serviceCode, String xmlPathName, Context activity, String strBest)
	{
		PurchaseList list = new PurchaseList();
		
		list.serviceCode = serviceCode;
		
		if (!list.init(serviceCode, xmlPathName, activity, strBest))
			list = null;
		
		return list;
	}
	
	public boolean init(String serviceCode, String xmlPathName, Context activity, String strBest)
	{
		//从assets中读取xml数据; the stream is closed on every path
		try (InputStream strXmlConfig = activity.getAssets().open(xmlPathName))
		{
            if (strXmlConfig == null)
            {
    			String strDebug = String.format("Read Service XML(%s) failed!", xmlPathName);
	    		Log.e(PurchaseDefs.TAG, strDebug);
            	return false;
            }
    		
    		// The root must be a dictionary with a service array; another shape throws an
    		// unchecked exception that none of the catches below handles.
    		NSDictionary rootDict = (NSDictionary)PropertyListParser.parse(strXmlConfig);
    		NSArray serviceList = (NSArray)rootDict.objectForKey("service");
    		
    		NSDictionary serviceBestDict = null;
    		int nBestMatch = PurchaseList.SERVICE_MATCH_NULL;
    		for(int i = 0; i < serviceList.count(); i++)
    		{
    			NSDictionary serviceDict = (NSDictionary)serviceList.objectAtIndex(i);
    			int nMatch = matchService(serviceCode, serviceDict, strBest);
    			// Strict greater-than: on a tie the earlier entry wins and zero scores are never
    			// chosen. Example: scores 1, 2, 2 pick the second entry.
    			if (nMatch > nBestMatch)
    			{
    				nBestMatch = nMatch;
    				serviceBestDict = serviceDict;
    			}
    		}
    		
    		if (serviceBestDict == null)
    			return false;
    		
    		return readService(serviceBestDict);
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (PropertyListFormatException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
    	
    	// Reached only after a caught exception, whose trace has been printed.
    	return false;
	}
	
	public PurchaseItem getItem(int storeID)
	{
		// First match wins; null when no item has this storeID.
		for(int i = 0; i < listItem.size(); i++)
		{
			PurchaseItem item = listItem.get(i);
			if (item.storeID == storeID)
				return item;
		}
		return null;
	}
	
	/**
	 * Scores 0 when the entry's imsi text does not contain serviceCode, 2 when strBest is
	 * non-empty and contains the entry's name, else 1; matching is by substring, so serviceCode
	 * 46001 matches imsi 46001,46006.
	 */
	protected int matchService(String serviceCode, NSDictionary dict, String strBest)
	{
		NSString value = (NSString)dict.objectForKey("imsi");
		String strImsi = value.getContent();
		
		if (strImsi.indexOf(serviceCode) == -1)
			return SERVICE_MATCH_NULL;
		
		if (!strBest.isEmpty())
		{
			NSString name = (NSString)dict.objectForKey("name");
			if (strBest.indexOf(name.getContent()) != -1)
				return 2;
		}
		
		return 1;
	}
	
	protected boolean readService(NSDictionary dict)
	{
		this.app = PurchaseAppInfo.create(dict);
		if (this.app == null)
			return false;
		
		NSArray listItems = (NSArray)dict.objectForKey("good");
		// Items get 1-based indexes; one failed item ends the read with false but leaves earlier
		// items in listItem, and an empty goods array also gives false.
		for(int i = 0; i < listItems.count(); i++)
		{
			NSDictionary dictItem = (NSDictionary)listItems.objectAtIndex(i);
			PurchaseItem item = PurchaseItem.create(dictItem, i + 1);
			if (item == null)
				return false;
			
			listItem.add(item);
		}
		
		if (listItem.size() > 0)
			return true;
		else
			return false;
	}
}
