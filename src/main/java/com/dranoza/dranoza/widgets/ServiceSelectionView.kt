/*
 * Groups the round-trip and floating buttons so that selecting one clears the other. It publishes
 * the type of the button whose selection changed through serviceSelectedData.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.databinding.ServiceSelectorBinding
import com.dranoza.dranoza.model.ServiceType

class ServiceSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ServiceSelectorBinding.inflate(layoutInflater, this)
    private val serviceButtons = ArrayList<BigButton>()
    /**
     * Maps each button to the service type it stands for; addButton fills it for both buttons in
     * init.
     */
    private val serviceMap = HashMap<BigButton, ServiceType>()

    var serviceSelectedData: MutableLiveData<ServiceType> = MutableLiveData()


    init {
        with(binding) {
            addButton(roundTripButton, ServiceType.ROUND_TRIP)
            addButton(floatingButton, ServiceType.FLOATING)
        }
    }

    private fun addButton(button: BigButton, type: ServiceType) {
        serviceMap[button] = type
        serviceButtons.add(button)
        button.setSelectionChangeListener(object : BigButton.SelectionChangeListener {
            override fun selectionChange(isSelected: Boolean) {
                if (isSelected) {
                    // Deselect every other service button
                    for (sb in serviceMap.keys) {
                        if (sb != button) {
                            sb.setSelected(false)
                        }
                    }
                }
                // Runs on both select and deselect, so observers receive this button's type even
                // when it was just turned off. LiveData.value must be set on the main thread.
                serviceSelectedData.value = serviceMap[button]
            }
        })
    }

    /**
     * A null or unmapped service leaves every button unselected; whether this fires the selection
     * listeners depends on BigButton.
     */
    fun setSelectedService(service: ServiceType?) {
        for (serviceButton in serviceMap.entries) {
            serviceButton.key.isSelected = serviceButton.value == service
        }
    }
}
