/*
 * Backs a screen that lists catalog rows and manages favorites. The catalog lists are published
 * through two LiveData fields. Favorite writes go straight to the repository's DAO on IO
 * coroutines in viewModelScope, so they are cancelled with that scope when the ViewModel is
 * cleared.
 */
package moreitems

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.favorite.data.FavoriteEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreItemsViewModel(private val repoMoreItems: MoreItemsRepo) : ViewModel() {

    @JvmField
    var selectedId: Int = 0
    @JvmField
    var filter = ""
    val data = MutableLiveData<List<MoreItems>>()
    val unitConverterData = MutableLiveData<List<MoreItems>>()
    @JvmField
    var selectedKey: String = "DISCOUNT_CALCULATOR"

    fun deleteByResourceId(resourceId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repoMoreItems.favoriteDao.delete(resourceId)
        }
    }

    fun insertData(favoriteEntity: FavoriteEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repoMoreItems.favoriteDao.insert(favoriteEntity)
        }

    }


    /**
     * Queries the DAO on the calling thread rather than in a coroutine, and returns true when a
     * row exists for the id.
     */
    fun isFavorite(resourceId: Int): Boolean {
        return repoMoreItems.favoriteDao.getFavorite(resourceId) != null

    }


    /** The saved favourites, as the DAO's LiveData. */
    suspend fun getAllData() = repoMoreItems.getAllData()

    fun getData(context: Context) {
        // Setting value must happen on the main thread. getUnitConverterData uses postValue
        // instead, which can be called from any thread and delivers later.
        data.value = MoreItemsCatalog.buildItems(context)

    }

    fun getUnitConverterData(context: Context) {
        unitConverterData.postValue(MoreItemsCatalog.buildUnitConverterItems(context))
    }


}
