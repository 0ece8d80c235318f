/*
 * Implements every conversion declared by CommonMapper with explicit getter-to-setter copies. Each
 * list method returns null for a null input; otherwise it allocates an ArrayList sized to the
 * input and converts elements in order. Monitor, fence and fence-configuration lists delegate to
 * the public single-object methods, while organization, group and risk-alarm-type lists use
 * protected helpers that the interface does not declare. Every single-object conversion returns
 * null for a null source, so null elements stay as null entries in the result. The class has no
 * fields, so one instance serves all callers.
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

import java.util.ArrayList;
import java.util.List;

public class CommonMapperImpl implements CommonMapper {

    /**
     * Example: an input of [orgA, null, orgB] yields a three-element list [dtoA, null, dtoB], and
     * an empty input yields a new empty list rather than null.
     */
    @Override
    public List<OrganizationDTO> pojoOrganization(List<OrganizationDO> organizationDoList) {
        if ( organizationDoList == null ) {
            return null;
        }

        // Sizing the list to the input avoids regrowth during the loop; the result is a new
        // ArrayList, separate from the caller's list.
        List<OrganizationDTO> list = new ArrayList<OrganizationDTO>( organizationDoList.size() );
        for ( OrganizationDO organizationDO : organizationDoList ) {
            list.add( organizationDOToOrganizationDTO( organizationDO ) );
        }

        return list;
    }

    /**
     * Follows the same null, empty and per-element rules as pojoOrganization, with each element
     * converted by groupDOToGroupDTO.
     */
    @Override
    public List<GroupDTO> groupDoToDto(List<GroupDO> groupDOList) {
        if ( groupDOList == null ) {
            return null;
        }

        List<GroupDTO> list = new ArrayList<GroupDTO>( groupDOList.size() );
        for ( GroupDO groupDO : groupDOList ) {
            list.add( groupDOToGroupDTO( groupDO ) );
        }

        return list;
    }

    @Override
    public MonitorInfoDTO monitorInfoDoToDto(MonitorInfoDO monitorInfoDO) {
        if ( monitorInfoDO == null ) {
            return null;
        }

        MonitorInfoDTO monitorInfoDTO = new MonitorInfoDTO();

        // These four setters follow the @Mapping rules in CommonMapper, taking the DO's *Name
        // values; the annotations and these lines must stay in agreement, or the DTO type fields
        // receive different data depending on which path a caller uses.
        monitorInfoDTO.setDeviceType( monitorInfoDO.getDeviceTypeName() );
        monitorInfoDTO.setMonitorType( monitorInfoDO.getMonitorTypeName() );
        monitorInfoDTO.setVehicleType( monitorInfoDO.getVehicleTypeName() );
        monitorInfoDTO.setPlateColor( monitorInfoDO.getPlateColorName() );
        // The remaining properties are copied by matching name, so a property added to both
        // classes is not carried over unless a setter call is added here.
        monitorInfoDTO.setId( monitorInfoDO.getId() );
        monitorInfoDTO.setClientId( monitorInfoDO.getClientId() );
        monitorInfoDTO.setClientInfoId( monitorInfoDO.getClientInfoId() );
        monitorInfoDTO.setClientName( monitorInfoDO.getClientName() );
        monitorInfoDTO.setCreateTime( monitorInfoDO.getCreateTime() );
        monitorInfoDTO.setUpdateTime( monitorInfoDO.getUpdateTime() );
        monitorInfoDTO.setFlag( monitorInfoDO.getFlag() );
        monitorInfoDTO.setMonitorId( monitorInfoDO.getMonitorId() );
        monitorInfoDTO.setMonitorName( monitorInfoDO.getMonitorName() );
        monitorInfoDTO.setOrganizationName( monitorInfoDO.getOrganizationName() );
        monitorInfoDTO.setGroupNames( monitorInfoDO.getGroupNames() );
        monitorInfoDTO.setDeviceNumber( monitorInfoDO.getDeviceNumber() );
        monitorInfoDTO.setOnlineNum( monitorInfoDO.getOnlineNum() );
        monitorInfoDTO.setSimCardNumber( monitorInfoDO.getSimCardNumber() );
        monitorInfoDTO.setStatus( monitorInfoDO.getStatus() );
        monitorInfoDTO.setAccessPlatformName( monitorInfoDO.getAccessPlatformName() );

        return monitorInfoDTO;
    }

    @Override
    public List<MonitorInfoDTO> monitorInfoListDoToDto(List<MonitorInfoDO> monitorInfoDOList) {
        if ( monitorInfoDOList == null ) {
            return null;
        }

        List<MonitorInfoDTO> list = new ArrayList<MonitorInfoDTO>( monitorInfoDOList.size() );
        for ( MonitorInfoDO monitorInfoDO : monitorInfoDOList ) {
            // Delegating to monitorInfoDoToDto means every element gets the same *Name-to-type
            // renaming as a single conversion.
            list.add( monitorInfoDoToDto( monitorInfoDO ) );
        }

        return list;
    }

    @Override
    public FenceDTO fenceDoToDto(FenceDO fenceDO) {
        if ( fenceDO == null ) {
            return null;
        }

        FenceDTO fenceDTO = new FenceDTO();

        // fenceType and sourceType come from the DO's name getters, matching the two @Mapping
        // rules on fenceDoToDto.
        fenceDTO.setFenceType( fenceDO.getFenceTypeName() );
        fenceDTO.setSourceType( fenceDO.getSourceTypeName() );
        fenceDTO.setId( fenceDO.getId() );
        fenceDTO.setClientId( fenceDO.getClientId() );
        fenceDTO.setClientInfoId( fenceDO.getClientInfoId() );
        fenceDTO.setClientName( fenceDO.getClientName() );
        fenceDTO.setCreateTime( fenceDO.getCreateTime() );
        fenceDTO.setUpdateTime( fenceDO.getUpdateTime() );
        fenceDTO.setFlag( fenceDO.getFlag() );
        fenceDTO.setName( fenceDO.getName() );
        fenceDTO.setFenceData( fenceDO.getFenceData() );

        return fenceDTO;
    }

    @Override
    public List<FenceDTO> fenceInfoListDoToDto(List<FenceDO> fenceDOList) {
        if ( fenceDOList == null ) {
            return null;
        }

        List<FenceDTO> list = new ArrayList<FenceDTO>( fenceDOList.size() );
        for ( FenceDO fenceDO : fenceDOList ) {
            // Each element goes through fenceDoToDto, so list and single conversions produce
            // identical DTOs.
            list.add( fenceDoToDto( fenceDO ) );
        }

        return list;
    }

    @Override
    public FenceConfigDTO fenceConfigDoToDto(FenceConfigDO fenceConfigDO) {
        if ( fenceConfigDO == null ) {
            return null;
        }

        FenceConfigDTO fenceConfigDTO = new FenceConfigDTO();

        // Only fenceType is renamed here; fenceName and monitorName below are copied under their
        // own names.
        fenceConfigDTO.setFenceType( fenceConfigDO.getFenceTypeName() );
        fenceConfigDTO.setId( fenceConfigDO.getId() );
        fenceConfigDTO.setClientId( fenceConfigDO.getClientId() );
        fenceConfigDTO.setClientInfoId( fenceConfigDO.getClientInfoId() );
        fenceConfigDTO.setClientName( fenceConfigDO.getClientName() );
        fenceConfigDTO.setCreateTime( fenceConfigDO.getCreateTime() );
        fenceConfigDTO.setUpdateTime( fenceConfigDO.getUpdateTime() );
        fenceConfigDTO.setFlag( fenceConfigDO.getFlag() );
        fenceConfigDTO.setFenceId( fenceConfigDO.getFenceId() );
        fenceConfigDTO.setType( fenceConfigDO.getType() );
        fenceConfigDTO.setIdentification( fenceConfigDO.getIdentification() );
        fenceConfigDTO.setInArea( fenceConfigDO.getInArea() );
        fenceConfigDTO.setOutArea( fenceConfigDO.getOutArea() );
        fenceConfigDTO.setFenceName( fenceConfigDO.getFenceName() );
        fenceConfigDTO.setMonitorName( fenceConfigDO.getMonitorName() );

        return fenceConfigDTO;
    }

    @Override
    public List<FenceConfigDTO> fenceConfigInfoListDoToDto(List<FenceConfigDO> fenceConfigDOList) {
        if ( fenceConfigDOList == null ) {
            return null;
        }

        List<FenceConfigDTO> list = new ArrayList<FenceConfigDTO>( fenceConfigDOList.size() );
        for ( FenceConfigDO fenceConfigDO : fenceConfigDOList ) {
            // Reuses fenceConfigDoToDto per element, keeping the fenceTypeName-to-fenceType rule
            // in one place.
            list.add( fenceConfigDoToDto( fenceConfigDO ) );
        }

        return list;
    }

    @Override
    public List<RiskAlarmTypeDTO> riskAlarmTypeDoToDtoList(List<RiskAlarmTypeDO> doList) {
        if ( doList == null ) {
            return null;
        }

        List<RiskAlarmTypeDTO> list = new ArrayList<RiskAlarmTypeDTO>( doList.size() );
        for ( RiskAlarmTypeDO riskAlarmTypeDO : doList ) {
            // Each element is converted by the protected helper riskAlarmTypeDOToRiskAlarmTypeDTO,
            // including its null check on oneLevel.
            list.add( riskAlarmTypeDOToRiskAlarmTypeDTO( riskAlarmTypeDO ) );
        }

        return list;
    }

    /**
     * Reached only through pojoOrganization in this class; it copies id, client, time, flag, name
     * and telPhone fields one-to-one.
     */
    protected OrganizationDTO organizationDOToOrganizationDTO(OrganizationDO organizationDO) {
        if ( organizationDO == null ) {
            return null;
        }

        OrganizationDTO organizationDTO = new OrganizationDTO();

        organizationDTO.setId( organizationDO.getId() );
        organizationDTO.setClientId( organizationDO.getClientId() );
        organizationDTO.setClientInfoId( organizationDO.getClientInfoId() );
        organizationDTO.setClientName( organizationDO.getClientName() );
        organizationDTO.setCreateTime( organizationDO.getCreateTime() );
        organizationDTO.setUpdateTime( organizationDO.getUpdateTime() );
        organizationDTO.setFlag( organizationDO.getFlag() );
        organizationDTO.setName( organizationDO.getName() );
        organizationDTO.setTelPhone( organizationDO.getTelPhone() );

        return organizationDTO;
    }

    /**
     * Reached only through groupDoToDto; besides the common fields it also copies linkMan and
     * telPhone.
     */
    protected GroupDTO groupDOToGroupDTO(GroupDO groupDO) {
        if ( groupDO == null ) {
            return null;
        }

        GroupDTO groupDTO = new GroupDTO();

        groupDTO.setId( groupDO.getId() );
        groupDTO.setClientId( groupDO.getClientId() );
        groupDTO.setClientInfoId( groupDO.getClientInfoId() );
        groupDTO.setClientName( groupDO.getClientName() );
        groupDTO.setCreateTime( groupDO.getCreateTime() );
        groupDTO.setUpdateTime( groupDO.getUpdateTime() );
        groupDTO.setFlag( groupDO.getFlag() );
        groupDTO.setName( groupDO.getName() );
        groupDTO.setLinkMan( groupDO.getLinkMan() );
        groupDTO.setTelPhone( groupDO.getTelPhone() );

        return groupDTO;
    }

    /**
     * Reached only through riskAlarmTypeDoToDtoList; every property keeps its name, with no
     * renaming.
     */
    protected RiskAlarmTypeDTO riskAlarmTypeDOToRiskAlarmTypeDTO(RiskAlarmTypeDO riskAlarmTypeDO) {
        if ( riskAlarmTypeDO == null ) {
            return null;
        }

        RiskAlarmTypeDTO riskAlarmTypeDTO = new RiskAlarmTypeDTO();

        riskAlarmTypeDTO.setAlarmType( riskAlarmTypeDO.getAlarmType() );
        riskAlarmTypeDTO.setName( riskAlarmTypeDO.getName() );
        riskAlarmTypeDTO.setRiskType( riskAlarmTypeDO.getRiskType() );
        riskAlarmTypeDTO.setRiskName( riskAlarmTypeDO.getRiskName() );
        // When getOneLevel returns null the setter is skipped, so the DTO keeps whatever value its
        // construction gave that field instead of receiving null.
        if ( riskAlarmTypeDO.getOneLevel() != null ) {
            riskAlarmTypeDTO.setOneLevel( riskAlarmTypeDO.getOneLevel() );
        }
        // Unlike oneLevel, twoLevel, intervalsTime and sourceType are passed to their setters even
        // when the getters return null.
        riskAlarmTypeDTO.setTwoLevel( riskAlarmTypeDO.getTwoLevel() );
        riskAlarmTypeDTO.setIntervalsTime( riskAlarmTypeDO.getIntervalsTime() );
        riskAlarmTypeDTO.setSourceType( riskAlarmTypeDO.getSourceType() );

        return riskAlarmTypeDTO;
    }
}
