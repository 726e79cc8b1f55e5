/*
 * Exposes the market screens' server calls for blind boxes, goods, warehouse items, points and
 * exchange records as LiveData. Each member wraps exactly one UserRepository call in the library's
 * request builder: onRequest awaits the repository's deferred result, and the builder returns a
 * MutableLiveData<ApiResult<T>> for the caller to observe. The class keeps no fields of its own,
 * so calls do not depend on one another and may be made in any order.
 */
package com.beldanex.beldanex.data.vm

import androidx.lifecycle.MutableLiveData
import com.beldanex.beldanex.data.model.entity.BlindBoxDetails
import com.beldanex.beldanex.data.model.entity.BlindBoxInfo
import com.beldanex.beldanex.data.model.entity.BlindRecord
import com.beldanex.beldanex.data.model.entity.GoodsInfo
import com.beldanex.beldanex.data.model.entity.GoodsResponse
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.ScoreInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import java.util.ArrayList
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.core.data.request

class MarketViewModel  : BaseViewModel() {
    /**
     * Fetches the member record for the given id; like every member below, it awaits one
     * repository call inside onRequest and sets loadingType to 0.
     */
    fun userInfo(id: String): MutableLiveData<ApiResult<MemberInfo>> {
        return request {
            onRequest {
                UserRepository.userInfo(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 获取盲盒列表
     */
    val blindBoxList: MutableLiveData<ApiResult<ArrayList<BlindBoxInfo>>> get() {
        // This property has a getter and no backing field, so every read runs request again and
        // returns a new LiveData; read it once and keep that result to observe a single load.
        return request {
            onRequest {
                UserRepository.getBlindBoxList().await()
            }
            loadingType = 0
        }
    }

    /**
     * 挂卖数
     */
    val listingNum: MutableLiveData<ApiResult<Int>> get() {
        // As with blindBoxList, each read of listingNum starts a separate request and yields a
        // fresh LiveData.
        return request {
            onRequest {
                UserRepository.getListingNum().await()
            }
            loadingType = 0
        }
    }

    /**
     * 获取盲盒详情
     */
    fun getBlindBoxDetail(id: String): MutableLiveData<ApiResult<BlindBoxDetails>> {
        return request {
            onRequest {
                UserRepository.getBlindBoxDetail(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 商品详情
     */
    fun getGoodsDetail(id: String): MutableLiveData<ApiResult<GoodsInfo>> {
        return request {
            onRequest {
                UserRepository.getGoodsDetail(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 商品详情
     * 如果type为1就是获取的仓库数据，否则就是商品详情
     */
    fun getWareHouseItemDetail(id: String, type: String): MutableLiveData<ApiResult<GoodsInfo>> {
        return request {
            onRequest {
                // Only the exact string "1" selects the warehouse endpoint; any other value, such
                // as "2", "" or " 1", falls through to the shop goods detail, and both branches
                // yield GoodsInfo, so the result type does not change.
                if ("1" == type) {
                    UserRepository.getWareHouseItemDetail(id).await()
                } else {
                    UserRepository.getGoodsDetail(id).await()
                }
            }
            loadingType = 0
        }
    }

    /**
     * 获取兑换详情
     */
    fun getExchangeDetail(id: String): MutableLiveData<ApiResult<BlindRecord>> {
        return request {
            onRequest {
                UserRepository.getExchangeDetail(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 获取盲盒开启的奖励
     */
    fun getBlindBoxReward(id: String): MutableLiveData<ApiResult<BlindRecord>> {
        return request {
            onRequest {
                UserRepository.getBlindBoxReward(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 下架某个商品
     */
    fun offGoods(id: String): MutableLiveData<ApiResult<Any>> {
        // The payload is typed Any, so callers can use the success or failure of the ApiResult but
        // have no typed content to read.
        return request {
            onRequest {
                UserRepository.offGoods(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 兑换盲盒
     */
    fun exchangeBlindBox(id: String): MutableLiveData<ApiResult<BlindRecord>> {
        return request {
            onRequest {
                UserRepository.exchangeBlindBox(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 开启盲盒
     */
    fun openBlindBox(id: String): MutableLiveData<ApiResult<BlindRecord>> {
        return request {
            onRequest {
                UserRepository.openBlindBox(id).await()
            }
            loadingType = 0
        }
    }

    /**
     * 用户点数
     */
    val points: MutableLiveData<ApiResult<Int>> get() {
        // points is also a getter-only property, so each read fetches the balance again instead of
        // returning an earlier result.
        return request {
            onRequest {
                UserRepository.getPoints().await()
            }
            loadingType = 0
        }
    }

    /**
     * 用户点数详情/明细
     */
    fun getPointsDetail(type: String): MutableLiveData<ApiResult<ArrayList<ScoreInfo>>> {
        return request {
            onRequest {
                UserRepository.getPointsDetail(type).await()
            }
            loadingType = 0
        }
    }

    /**
     * 用户盲盒兑换记录
     */
    fun getBlindBoxRecord(type: String): MutableLiveData<ApiResult<ArrayList<BlindRecord>>> {
        return request {
            onRequest {
                UserRepository.getBlindBoxRecord(type).await()
            }
            loadingType = 0
        }
    }

    /**
     * 我的仓库/礼品，按type区分
     */
    fun getMyShop(type: String): MutableLiveData<ApiResult<GoodsResponse<GoodsInfo>>> {
        // type is forwarded unchanged, so this layer does not restrict which values reach the
        // repository.
        return request {
            onRequest {
                UserRepository.getMyShop(type).await()
            }
            loadingType = 0
        }
    }

    /**
     * 商城商品搜索列表
     */
    fun searchGoodsList(type:String="",orderByPrice:String="DESC",orderByLevel:String="DESC",orderBySeason:String="DESC"): MutableLiveData<ApiResult<ArrayList<GoodsInfo>>> {
        return request {
            onRequest {
                // Arguments are passed by position, so their order must match the repository's
                // parameters: type, then price, level and season ordering; called with no
                // arguments it sends an empty type and "DESC" for all three orders.
                UserRepository.searchGoodsList(type,orderByPrice,orderByLevel,orderBySeason).await()
            }
            loadingType = 0
        }
    }
}
