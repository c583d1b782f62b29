/*
 * Goods detail entity stored in t_goods_detail, built from a JSONObject and read back through two
 * parsers. getDataList splits the data text into one-entry maps, and getTopImageArr turns the
 * comma-separated imgs into image URLs under GolfHousekeeper.protocolHost.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Table(name = "t_goods_detail")
public class GoodsDetail extends ContentEntity
{
	@Column
	public String name;

	@Column
	public String goods_id;

	@Column
	public String aPrice;

	@Column
	public String imgs;

	@Column
	public String size;

	@Column
	public String data;

	/**
	 * json 转化为 GoodsDetail对象
	 * 
	 * @param object json对象
	 * @return GoodsDetail对象
	 */
	public static GoodsDetail fromJson(JSONObject object)
	{
		// optString yields an empty string rather than null for a missing key.
		GoodsDetail model = new GoodsDetail();

		model.name = object.optString("name");
		model.goods_id = object.optString("goods_id");
		model.aPrice = object.optString("aPrice");
		model.imgs = object.optString("imgs");
		model.size = object.optString("size");
		model.data = object.optString("data");

		return model;
	}

	/**
	 * 将数据库中data字段的数据分割成可以使用的list
	 * <p>
	 * List中的Map只存在一个元素
	 * 
	 * @return List<Map<String, String>>
	 */
	public List getDataList()
	{
		// Blank data gives null, not an empty list, and data itself is overwritten with the
		// stripped text. Example: {"color":"red"} yields [{color :=red}]; an item with no colon
		// throws ArrayIndexOutOfBoundsException.
		List list = null;

		if (StringUtil.isBlank(data))
		{
			return list;
		}
		// 先去{},
		data = data.replace("{", "");
		data = data.replace("}", "");
		data = data.replaceAll("\"", "");

		list = new ArrayList();

		String[] itemArr = data.split(",");
		for (int i = 0; i < itemArr.length; i++)
		{
			String keyAndValue = itemArr[i];
			String[] temp = keyAndValue.split(":");

			Map map = new HashMap();
			map.put(new StringBuffer(temp[0]).append(" :").toString(), temp[1]);
			list.add(map);
		}

		return list;
	}

	/**
	 * 获取图片的数组
	 * 
	 * @return String[]
	 */
	public String[] getTopImageArr()
	{
		String[] imageArr = null;
		if (StringUtil.isBlank(imgs))
		{
			return imageArr;
		}
		else 
		{
			// For "a.jpg,b.jpg" the result is host + "a.jpg" and host + "b.jpg"; imgs is left
			// unchanged.
			imageArr = imgs.split(",");
			for(int i = 0; i< imageArr.length; i++)
			{
				imageArr[i] = GolfHousekeeper.protocolHost + imageArr[i];
			}
		}
		return imageArr;
	}

}
