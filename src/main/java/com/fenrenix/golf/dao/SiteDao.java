/*
 * Reads and writes golf site rows through BaseDao's static query helpers, and joins sites with the
 * commodities that CommodityDao reports as available between two dates. The joining methods build
 * one copied SiteDetail per site–commodity pair. Each copy carries that commodity's prices, count,
 * dates and id, so callers get one list entry per offer rather than one per site. Favorite
 * handling reads the row, sets the favorite flag (1 for favorite, 0 for not) and writes the whole
 * row back.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteDao extends BaseDao {

    private static final String logTag2 = SiteDao.class.getSimpleName();

    /**
     * A null siteId queries for the literal text "null", because String.valueOf on a null
     * reference returns that string.
     */
    public static SiteDetail findBySiteId(String siteId) {
        return (SiteDetail) findOne(SiteDetail.class, "site_id=?", new String[]{String.valueOf(siteId)});
    }

    /**
     * Returns null when no site matches, before any commodity lookup runs. Otherwise the commodity
     * found by commodityId is applied to the loaded site through contentOverwrite, and that same
     * instance is returned.
     */
    public static SiteDetail findBySiteIdWithContent(String siteId, long commodityId) {
        SiteDetail site = (SiteDetail) findOne(SiteDetail.class, "site_id=?", new String[]{String.valueOf(siteId)});

        if (site == null) {
            return null;
        }

        Commodity commodity = CommodityDao.findById(commodityId);
        site.contentOverwrite(commodity);
        return site;
    }

    /**
     * Favorites are rows whose favorite column is 1, the value addFavorite writes.
     */
    public static List findFavorites() {

        return queryList(SiteDetail.class, false, "favorite=?", new String[]{String.valueOf(1)}, null, null, null, null);
    }

    public static List findByCity(String city, String orderBy) {
        return queryList(SiteDetail.class, false, "city=? ", new String[]{String.valueOf(city)}, null, null, orderBy, null);
    }

    /**
     * Only sites with at least one available commodity survive: a site with three such commodities
     * yields three entries, and a site with none is dropped. The result comes in four groups:
     * recommend == 1 with isWithin(), recommend == 1 without, any other recommend value with
     * isWithin(), then the rest. Inside each group, entries keep the order in which findAvailable
     * returned the commodities.
     */
    public static List mergeWithCommodities(List sites, String startDate, String endDate) {

        List mergedSites = new ArrayList();

        // Keyed by siteId, so if the input lists the same id twice, the later site replaces the
        // earlier one.
        Map sitesMap = new HashMap();
        for (SiteDetail site : (List<SiteDetail>) sites) {
            sitesMap.put(site.siteId, site);
        }

        // 合成场地与商品信息成临时对象
        List<Commodity> commodities = CommodityDao.findAvailable(startDate, endDate);
        for (Commodity commodity : commodities) {

            SiteDetail site = (SiteDetail) sitesMap.get(commodity.siteId);
            if (site == null) {
                continue;
            }

            // Copying leaves the input site unchanged and gives each commodity of the same site
            // its own entry instead of overwriting one shared object.
            SiteDetail mergedSite = site.copy();

            mergedSite.rPrice = commodity.rPrice;
            mergedSite.oPrice = commodity.oPrice;
            mergedSite.num = commodity.num;
            mergedSite.sDate = commodity.sDate;
            mergedSite.eDate = commodity.eDate;
            mergedSite.commodityId = commodity.id;
            mergedSite.memo = commodity.memo;
            mergedSites.add(mergedSite);
        }

        // 排序：推荐 && isWithin > 推荐 && !isWithin > 非推荐 && isWithin > 非推荐 && !isWithin
        List recommendWithCommodity = new ArrayList();
        List recommendWithoutCommodity = new ArrayList();
        List withCommodity = new ArrayList();
        List withoutCommodity = new ArrayList();

        for (SiteDetail site : (List<SiteDetail>) mergedSites) {
            if (site.recommend == 1) {
                if (site.isWithin()) {
                    recommendWithCommodity.add(site);
                } else {
                    recommendWithoutCommodity.add(site);
                }
            } else {
                if (site.isWithin()) {
                    withCommodity.add(site);
                } else {
                    withoutCommodity.add(site);
                }
            }
        }

        List finalList = new ArrayList();
        finalList.addAll(recommendWithCommodity);
        finalList.addAll(recommendWithoutCommodity);
        finalList.addAll(withCommodity);
        finalList.addAll(withoutCommodity);

        return finalList;
    }

    /**
     * Here the sites are loaded from the database rather than passed in. Each distinct siteId
     * among the available commodities is looked up once. A site is kept only if its name contains
     * keyword (case-sensitive; a blank keyword keeps all) and is then expanded into one copy per
     * commodity. Site order follows HashMap iteration, so it is unspecified.
     */
    public static List findSitesWithCommodities(List siteIds, String startDate, String endDate, String keyword) {

        List sites = new ArrayList();

        Map sitesAndCommodities = new HashMap();
        List<Commodity> commodities = CommodityDao.findAvailable(startDate, endDate);
        for (Commodity commodity : commodities) {
            List tmpCommodities = (List) sitesAndCommodities.get(commodity.siteId);
            if (tmpCommodities == null) {
                tmpCommodities = new ArrayList();
                tmpCommodities.add(commodity);
                sitesAndCommodities.put(commodity.siteId, tmpCommodities);
            } else {
                tmpCommodities.add(commodity);
            }
        }

        // 结合模糊搜索
        for (Object siteId : sitesAndCommodities.keySet()) {

            // A commodity whose site row cannot be found is skipped.
            SiteDetail site = findBySiteId((String) siteId);
            if (site != null

                    && (StringUtil.isBlank(keyword) || site.name.contains(keyword))

                    ) {
                List commodityList = (List) sitesAndCommodities.get(siteId);
                for (Object obj : commodityList) {

                    Commodity commodity = (Commodity) obj;
                    if (commodity == null) {
                        continue;
                    }

                    SiteDetail mergedSite = site.copy();
                    mergedSite.rPrice = commodity.rPrice;
                    mergedSite.oPrice = commodity.oPrice;
                    mergedSite.num = commodity.num;
                    mergedSite.sDate = commodity.sDate;
                    mergedSite.eDate = commodity.eDate;
                    mergedSite.commodityId = commodity.id;
                    sites.add(mergedSite);
                }
            }
        }

        return sites;
    }

    /**
     * Builds one placeholder per id, joined by or. For example, three ids give " site_id=?  or
     * site_id=?  or  site_id=? ", so siteIds can be bound directly as the query arguments.
     */
    public static List findBySiteIds(String[] siteIds) {

        StringBuffer sbWhere = new StringBuffer();

        for (int i = 0; i < siteIds.length; i++) {

            sbWhere.append(" site_id=? ");

            if (i < siteIds.length - 1) {
                sbWhere.append(" or ");
            }
        }

        // 没有符合条件的记录
        if (sbWhere.length() == 0) {
            // An empty array leaves the clause empty, so an empty list is returned instead of
            // querying with an empty where clause.
            return new ArrayList();
        }

        return queryList(SiteDetail.class, false, sbWhere.toString(), siteIds, null, null, null, null);
    }

    public static void saveSite(SiteDetail site) {
        update(site);
    }

    public static List searchByName(String keyword) {
        return queryByNameDesc(keyword);
    }

    /**
     * Deletes every row but keeps the table, running SQL directly on the shared
     * GolfHousekeeper.database.
     */
    public static void clearSiteTable() {

        Log.d(logTag2, "Truncate Table " + TableMapper.getTableName(SiteDetail.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(SiteDetail.class));
    }

    /*--------------------------------COLLECTION TABLE SQL------------------------------------*/

    public static List queryByNameDesc(String keyword) {
        // The keyword is wrapped in % on both sides for a substring match. SQLite's LIKE ignores
        // ASCII case by default, and any % or _ inside keyword acts as a wildcard. Results are
        // sorted by name descending.
        return queryList(SiteDetail.class, false, "name like ?", new String[]{"%" + keyword + "%"}, null, null, "name desc", null);
    }

    public static boolean isFavorite(String siteId) {

        SiteDetail site = findBySiteId(siteId);
        return site.favorite == 1;
    }

    /**
     * Loads the current row, sets the flag and writes the whole entity back with update;
     * removeFavorite does the same with 0.
     */
    public static void addFavorite(String siteId) {

        SiteDetail site = findBySiteId(siteId);
        site.favorite = 1;
        update(site);
    }

    public static void removeFavorite(String siteId) {

        SiteDetail site = findBySiteId(siteId);
        site.favorite = 0;
        update(site);
    }

}
