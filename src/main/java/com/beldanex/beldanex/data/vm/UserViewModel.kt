/*
 * Wraps UserRepository calls for login, registration, verification codes, profile edits and
 * category selection in the base view model's request builder. Each method returns a
 * MutableLiveData of ApiResult for the caller to observe. Inside each onRequest block the
 * repository calls are awaited, and the block's last expression becomes the delivered value. Each
 * call sets its own loadingType, and some also set a loadingMessage. Two methods chain several
 * awaited requests in a fixed order.
 */
package com.beldanex.beldanex.data.vm

import androidx.lifecycle.MutableLiveData
import com.beldanex.beldanex.data.model.entity.CategoryItem
import com.beldanex.beldanex.data.model.entity.MemberInfo
import com.beldanex.beldanex.data.model.entity.TokenInfo
import com.beldanex.beldanex.data.repository.request.UserRepository
import me.hgj.jetpackmvvm.base.vm.BaseViewModel
import me.hgj.jetpackmvvm.core.data.ApiResult
import me.hgj.jetpackmvvm.core.data.request
import rxhttp.safeAsync

/**
 * 描述　: 用户相关的viewmodel
 */
class UserViewModel : BaseViewModel() {

    fun loginLiveData(
        username: String,
        password: String
    ): MutableLiveData<ApiResult<TokenInfo>> {
        // The TokenInfo awaited from the repository is the value delivered through the returned
        // LiveData.
        return request {
            onRequest {
                UserRepository.login(username, password).await()
            }
            loadingType = 1
            loadingMessage = "正在登录中..."
        }
    }

    /**
     * code, telephone and loginType are passed to the repository unchanged.
     */
    fun LOGINByCode(code: String, telephone: String, loginType: String): MutableLiveData<ApiResult<TokenInfo>> {
        return request {
            onRequest {
                UserRepository.LOGINByCode(code, telephone, loginType).await()
            }
            loadingType = 1
            loadingMessage = "正在登录中..."
        }
    }


    fun LOGINByToken(token: String, loginType: String): MutableLiveData<ApiResult<TokenInfo>> {
        return request {
            onRequest {
                UserRepository.LOGINByToken(token, loginType).await()
            }
            loadingType = 1
            loadingMessage = "正在登录中..."
        }
    }

    fun getAuthCode(
        telephone: String
    ): MutableLiveData<ApiResult<Any>> {
        // Sets loadingType 0 and no loadingMessage, unlike the login methods, which use type 1
        // with a message.
        return request {
            onRequest {
                UserRepository.getAuthCode(telephone).await()
            }
            loadingType = 0
        }
    }


    fun memberInfo(): MutableLiveData<ApiResult<MemberInfo>> {
        return request {
            onRequest {
                UserRepository.memberinfo().await()
            }
            loadingType = 1
            loadingMessage = "数据加载中..."
        }
    }

    fun categoryAllList(): MutableLiveData<ApiResult<ArrayList<CategoryItem>>> {
        return request {
            onRequest {
                UserRepository.categoryAllList().await()
            }
            loadingType = 1
            loadingMessage = "数据加载中..."
        }
    }

    fun categoryList(): MutableLiveData<ApiResult<ArrayList<CategoryItem>>> {
        return request {
            onRequest {
                // Each safeAsync result is awaited on its own line, so the second request starts
                // only after the first has completed.
                var categoryAllList = UserRepository.categoryAllList().safeAsync(this).await()
                var categoryList = UserRepository.categoryList().safeAsync(this).await()
                var selectedCategoryIds = categoryList.categoryIds
                // A set gives fast membership checks for each category, and duplicate ids collapse
                // into one entry.
                val selectedCategoryIdSet: Set<String> = selectedCategoryIds.toSet()
                // mark every category the user has already chosen
                categoryAllList.forEach {
                    // Assigns both true and false, so any earlier isSelected value is overwritten.
                    // With ids ["2","5"] and categories 1, 2 and 3, only category 2 ends up
                    // selected.
                    it.isSelected = selectedCategoryIdSet.contains(it.id)
                }
                // The full list with its flags is the result, not the user's own category list.
                categoryAllList
            }
            loadingType = 0
        }
    }

    fun modify(password: String): MutableLiveData<ApiResult<Any>> {
        return request {
            onRequest {
                UserRepository.modify(password).await()
            }
            loadingType = 1
        }
    }

    fun register(username: String, password: String): MutableLiveData<ApiResult<TokenInfo>> {
        return request {
            onRequest {
                // The register result is discarded. If register throws, login is never reached.
                // Otherwise the caller receives the login's TokenInfo.
                UserRepository.register(username, password).await()
                UserRepository.login(username, password).await()
            }
            loadingType = 1
            loadingMessage = "正在注册中..."
        }
    }

    fun modifyGenderAndAge(gender: Int, age: Int): MutableLiveData<ApiResult<Any>> {
        return request {
            onRequest {
                // The repository receives age first and then gender, the reverse of this method's
                // parameter order.
                UserRepository.modifyGenderAge(age, gender).await()
            }
            loadingType = 1
            loadingMessage = "正在修改中..."
        }
    }

    fun categorySave(selectCategory: List<Map<String, Any>>): MutableLiveData<ApiResult<Any>> {
        return request {
            onRequest {
                // Each map in selectCategory is forwarded as is.
                UserRepository.categorySave(selectCategory).await()
            }
            loadingType = 1
            loadingMessage = "正在登录中..."
        }
    }

    fun categoryUpdate(selectCategory: List<Map<String, Any>>): MutableLiveData<ApiResult<Any>> {
        return request {
            onRequest {
                UserRepository.categoryUpdate(selectCategory).await()
            }
            // Takes the same payload shape as categorySave but uses loadingType 0 and no message.
            loadingType = 0
        }
    }
}
