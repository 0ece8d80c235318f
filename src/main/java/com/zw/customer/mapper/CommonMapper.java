/*
 * Converts domain objects for organizations, groups, monitors, fences, fence configurations and
 * risk alarm types into their DTO counterparts through MapStruct declarations. Single-object
 * methods carry @Mapping rules that rename source properties, and each list method converts a
 * whole list. Callers reach every conversion through the shared INSTANCE rather than building
 * their own mapper.
 */
package com.zw.customer.mapper;

import com.zw.customer.entity.domain.FenceConfigDO;
import com.zw.customer.entity.domain.FenceDO;
import com.zw.customer.entity.domain.GroupDO;
import com.zw.customer.entity.domain.MonitorInfoDO;
import com.zw.customer.entity.domain.OrganizationDO;
import com.zw.customer.entity.domain.RiskAlarmTypeDO;
import com.zw.customer.entity.dto.FenceConfigDTO;
import com.zw.customer.entity.dto.FenceDTO;
import com.zw.customer.entity.dto.GroupDTO;
import com.zw.customer.entity.dto.MonitorInfoDTO;
import com.zw.customer.entity.dto.OrganizationDTO;
import com.zw.customer.entity.dto.RiskAlarmTypeDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface CommonMapper {

    /**
     * Mappers.getMapper finds the implementation by the interface name plus an Impl suffix, so
     * CommonMapperImpl must keep that name and a public no-argument constructor.
     */
    CommonMapper INSTANCE = Mappers.getMapper(CommonMapper.class);

    List<OrganizationDTO> pojoOrganization(List<OrganizationDO> organizationDoList);

    List<GroupDTO> groupDoToDto(List<GroupDO> groupDOList);

    /**
     * The DO holds readable values in its *Name properties, and these rules place them into the
     * DTO fields without the suffix; properties not listed here are matched by identical names.
     */
    @Mappings({
            @Mapping(source = "deviceTypeName", target = "deviceType"),
            @Mapping(source = "plateColorName", target = "plateColor"),
            @Mapping(source = "monitorTypeName", target = "monitorType"),
            @Mapping(source = "vehicleTypeName", target = "vehicleType")
    })
    MonitorInfoDTO monitorInfoDoToDto(MonitorInfoDO monitorInfoDO);

    List<MonitorInfoDTO> monitorInfoListDoToDto(List<MonitorInfoDO> monitorInfoDOList);

    /**
     * As with monitors, the fence DTO's two type fields receive the DO's name values rather than
     * same-named properties.
     */
    @Mappings(
            {@Mapping(source = "fenceTypeName", target = "fenceType"),
            @Mapping(source = "sourceTypeName", target = "sourceType")
            })
    FenceDTO fenceDoToDto(FenceDO fenceDO);

    List<FenceDTO> fenceInfoListDoToDto(List<FenceDO> fenceDOList);

    @Mapping(source = "fenceTypeName", target = "fenceType")
    FenceConfigDTO fenceConfigDoToDto(FenceConfigDO fenceConfigDO);

    List<FenceConfigDTO> fenceConfigInfoListDoToDto(List<FenceConfigDO> fenceConfigDOList);

    List<RiskAlarmTypeDTO> riskAlarmTypeDoToDtoList(List<RiskAlarmTypeDO> doList);
}
