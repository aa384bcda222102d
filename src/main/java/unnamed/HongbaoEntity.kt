package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A red-envelope record that RecordUpdateDao updates; Room matches rows by [id].
 */
@Entity(tableName = "hongbao")
class HongbaoEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
