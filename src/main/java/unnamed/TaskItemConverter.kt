/*
 * Lets Room store a TaskItem list as one Gson JSON string and read it back.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrilix.mvvm.room.entity.TaskEntity.TaskItem

class TaskItemConverter {

    private var gson = Gson()

    @TypeConverter
    fun listToString(list: List<TaskItem?>?): String? {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(data: String?): List<TaskItem?>? {
        // The TypeToken keeps the element type, so Gson builds TaskItem objects rather than
        // generic maps.
        val listType = object : TypeToken<List<TaskItem?>?>() {}.type
        return gson.fromJson<List<TaskItem?>>(data, listType)
    }

}
